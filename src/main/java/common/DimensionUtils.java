package common;

import kotlin.math.MathKt;

/** Rounds pixel sizes. */
public final class DimensionUtils {
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
