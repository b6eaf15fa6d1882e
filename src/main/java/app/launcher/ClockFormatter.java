package app.launcher;

import java.time.LocalDateTime;

/** Formats the clock's time. */
public interface ClockFormatter {
    String formatDate(LocalDateTime time);
}
