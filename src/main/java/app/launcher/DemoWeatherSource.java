package app.launcher;

import java.util.ArrayList;

/** The weather that demo mode shows in turn, in place of the real forecast. */
public final class DemoWeatherSource {
    public final ArrayList<EventIcon> samples = new ArrayList<>();

    public DemoWeatherSource() {
        samples.add(new EventIcon(0, "21°", "Sunny"));
        samples.add(new EventIcon(0, "17°", "Cloudy"));
        samples.add(new EventIcon(0, "12°", "Rain"));
    }

    public final ArrayList<EventIcon> getSamples() {
        return samples;
    }
}
