package app.launcher;

/** Told when the clock's date or time text changes. */
public interface CalendarListener {
    void onClockTextsChanged();
}
