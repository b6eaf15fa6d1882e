package app.launcher;

/** The calendar events shown at home; its settings tell whether the feature may show them. */
public final class CalendarManager {
    public final CalendarSettings settings;

    public CalendarManager(CalendarSettings settings) {
        this.settings = settings;
    }

    public final CalendarSettings getSettings() {
        return settings;
    }
}
