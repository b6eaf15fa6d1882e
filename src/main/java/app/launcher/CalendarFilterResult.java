package app.launcher;

/** The calendar filter sheet's answer: whether it was closed with its OK button. */
public final class CalendarFilterResult {
    public boolean confirmed;
}
