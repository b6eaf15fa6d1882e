package app.launcher;

import java.util.Objects;

/** What the info cards show at one moment: the weather, the battery and the next calendar event. */
public final class InfoState {
    public final EventIcon weather;
    public final BatteryInfo battery;
    public final EventInfo event;
    public final EventInfo eventInfo;
    /** The battery and the weather under the names the minimalist tile reads them by. */
    public final BatteryInfo batteryInfo;
    public final EventIcon eventIcon;

    public InfoState(EventIcon weather, BatteryInfo battery, EventInfo event) {
        this.weather = weather;
        this.battery = battery;
        this.event = event;
        this.eventInfo = event;
        this.batteryInfo = battery;
        this.eventIcon = weather;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InfoState)) return false;
        InfoState that = (InfoState) other;
        return Objects.equals(this.weather, that.weather) && Objects.equals(this.battery, that.battery)
                && Objects.equals(this.event, that.event);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.weather, this.battery, this.event);
    }

    @Override
    public String toString() {
        return "InfoState(weather=" + this.weather + ", battery=" + this.battery + ", event=" + this.event + ")";
    }
}
