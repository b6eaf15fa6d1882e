package app.launcher;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Shared constant for a 900 ms timeout, held as a single static value.
 */
public final class TimeoutConfig {
    public static final TimeoutConfig instance = new TimeoutConfig();
    public static final long timeoutMillis = DurationKt.toDuration(900, DurationUnit.MILLISECONDS);

    /** The timeout in whole milliseconds, for the given timeout of an HTTP client. */
    public static int millisFor(TimeoutKind kind) {
        return TimeoutMillis.of(kind, timeoutMillis);
    }
}
