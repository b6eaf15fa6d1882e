package app.launcher;

/** Formats dates. */
public class DateFormatter {
}
