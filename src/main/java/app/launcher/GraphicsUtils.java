package app.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.DrawableKt;

/** Drawing helpers: a drawable as a bitmap, and tinting. */
public final class GraphicsUtils {
    private GraphicsUtils() {
    }

    /**
     * The drawable drawn into a bitmap. Bit 1 of mask takes the drawable's own width and bit 2 its
     * own height instead of the given size (mask 3: its intrinsic size).
     */
    public static Bitmap loadBitmap(Drawable drawable, int size, int mask) {
        int width = (mask & 1) != 0 ? drawable.getIntrinsicWidth() : size;
        int height = (mask & 2) != 0 ? drawable.getIntrinsicHeight() : size;
        return DrawableKt.toBitmap(drawable, width, height, null);
    }

    public static void applyTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    /** The drawable tinted with color (FastScroller's section icons). */
    public static Drawable tint(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
