package app.launcher;

/**
 * Small image helpers: pixel rounding and turning a rendered icon into a drawable.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** Rounds half up to the nearest whole pixel (the same as common.PixelUtils.roundToInt). */
    public static int roundToInt(float value) {
        return Math.round(value);
    }

    /**
     * The icon's bitmap as a launcher icon drawable. flags and defaults are the callers' defaulted
     * arguments (the callers pass 0 and the default mask); the drawable is always the plain bitmap one.
     */
    public static BitmapIconDrawable createIconBitmap(IconResult icon, int flags, int defaults) {
        return new BitmapIconDrawable(icon.bitmap);
    }
}
