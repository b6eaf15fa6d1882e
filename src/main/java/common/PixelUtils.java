package common;

/** Pixel sizes from float measures. */
public final class PixelUtils {
    /** Rounds half up to the nearest whole pixel. */
    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
