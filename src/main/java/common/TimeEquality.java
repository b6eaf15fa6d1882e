package common;

import java.time.LocalDateTime;

/** Decides whether two clock times show the same digits. */
public final class TimeEquality {
    /** The same minute counts as the same time: a clock shows no seconds. */
    public static boolean sameTime(LocalDateTime a, LocalDateTime b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.truncatedTo(java.time.temporal.ChronoUnit.MINUTES).equals(b.truncatedTo(java.time.temporal.ChronoUnit.MINUTES));
    }
}
