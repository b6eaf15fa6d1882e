package app.launcher;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.LruCache;

/** Scrim gradients that fade a colour out to transparent. */
public final class GradientUtils {
    /** The gradients made so far, by colour and direction; each call gets its own drawable. */
    public static final LruCache<Long, Drawable.ConstantState> cache = new LruCache<>(16);

    private GradientUtils() {
    }

    /**
     * A gradient that starts at color and fades out to transparent. The angle, in degrees, is the
     * side the colour starts at: -90 the top, 90 the bottom, 0 the left, 180 the right.
     */
    public static Drawable fromColorAndDirection(int color, float angle) {
        long key = ((long) color << 32) | (Float.floatToIntBits(angle) & 0xffffffffL);
        Drawable.ConstantState state = cache.get(key);
        if (state == null) {
            GradientDrawable.Orientation orientation;
            int degrees = Math.round(angle) % 360;
            if (degrees < 0) {
                degrees += 360;
            }
            if (degrees == 270) {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            } else if (degrees == 90) {
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
            } else if (degrees == 180) {
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
            } else {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
            }
            state = new GradientDrawable(orientation, new int[] {color, color & 0x00ffffff}).getConstantState();
            cache.put(key, state);
        }
        return state.newDrawable();
    }
}
