package app.launcher;

/** CalendarProvider's companion: it holds nothing. */
public final class CalendarProviderCompanion {
}
