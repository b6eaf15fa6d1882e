package app.launcher;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** Kotlin's own calls on the inline values (Result, Duration) that Java code receives. */
public final class KotlinCompat {
    private KotlinCompat() {
    }

    /** The value a Kotlin Result holds (as Java receives it), or null when it holds a failure. */
    public static Object getOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? null : result;
    }

    /** value in unit as a Duration (a long in Java). */
    public static long toDuration(long value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}
