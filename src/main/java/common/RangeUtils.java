package common;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/** Keeps values inside ranges. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static Comparable coerceInRange(float value, ClosedFloatingPointRange range) {
        return RangesKt.coerceIn(Float.valueOf(value), range);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** value kept between min and max (max wins when min is above it). */
    public static int coerceIn(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
