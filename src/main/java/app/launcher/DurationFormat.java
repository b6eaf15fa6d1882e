/*
 * Renders a millisecond duration as compact text in day, hour, minute, second and millisecond
 * units. Units whose amount is zero are left out, and a negative duration gets a leading minus.
 * The class also holds a shared StringBuilder and a timestamp formatter as static fields.
 */
package app.launcher;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormat {
    public static final StringBuilder builder = new StringBuilder(33);
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);

    static {
        new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
    }

    public static void appendDuration(long duration, StringBuilder builderOut) {
        long remaining;
        int wasMinValue = 0;
        // Zero needs its own case because every unit below is appended only for a positive amount,
        // so it would otherwise produce an empty string.
        if (duration == 0) {
            builderOut.append("0s");
            return;
        }
        builderOut.ensureCapacity(27 + builderOut.length());
        if (duration < 0) {
            builderOut.append("-");
            // Long.MIN_VALUE has no positive counterpart in a long, so it is clamped to
            // Long.MAX_VALUE for the day count. Its exact remainder is then restored after the
            // days step.
            if (duration == -9223372036854775808L) {
                wasMinValue = 1;
                duration = Long.MAX_VALUE;
            } else {
                duration = -duration;
            }
        }
        // Example: 90061001 gives 1d, then 3661001 gives 1h, 61001 gives 1m, and 1001 gives 1s and
        // 1ms, so the output is "1d1h1m1s1ms".
        if (duration >= 86400000) {
            long days = duration / 86400000;
            builderOut.append(days);
            builderOut.append("d");
            duration %= 86400000;
        }
        // remainder of |Long.MIN_VALUE| after whole days
        if (1 == wasMinValue) {
            duration = 25975808L;
        }
        if (duration >= 3600000) {
            long hours = duration / 3600000;
            builderOut.append(hours);
            builderOut.append("h");
            remaining = duration % 3600000;
        } else {
            remaining = duration;
        }
        if (remaining >= 60000) {
            long minutes = remaining / 60000;
            builderOut.append(minutes);
            builderOut.append("m");
            remaining = remaining % 60000;
        }
        if (remaining >= 1000) {
            long seconds = remaining / 1000;
            builderOut.append(seconds);
            builderOut.append("s");
            remaining = remaining % 1000;
        }
        // A sub-second remainder is written only when it is non-zero, so 1000 gives "1s" rather
        // than "1s0ms".
        if (remaining > 0L) {
            builderOut.append(remaining);
            builderOut.append("ms");
        }
    }
}
