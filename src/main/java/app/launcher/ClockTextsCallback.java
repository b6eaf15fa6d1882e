package app.launcher;

/** Gives the clock's date and time texts. */
public interface ClockTextsCallback extends ClockFormatter {
}
