package app.launcher;

/** The calendar the events come from; its companion holds nothing. */
public final class CalendarProvider {
    public static final CalendarProviderCompanion Companion = new CalendarProviderCompanion();

    private CalendarProvider() {
    }
}
