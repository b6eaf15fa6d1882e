package app.launcher;

/** The weather widget; a tap on its forecast opens the weather app through weatherLauncher (SwitchedFunction case 16). */
public final class WeatherWidget {
    public final WeatherAppLauncher weatherLauncher;

    public WeatherWidget(WeatherAppLauncher weatherLauncher) {
        this.weatherLauncher = weatherLauncher;
    }
}
