package app.launcher;

/** Formats a time of day for the texts that announce it. */
public interface TimeFormatter {
    /** The time of day of the given epoch milliseconds, in the device's zone. */
    String formatTime(long epochMillis);
}
