package app.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * What a DrawableUtilsCompanion draws: the icon, its turn in degrees, its shadow, and the bitmap
 * drawn from them, which is made again once it is set to null.
 */
public final class DrawableState {
    public final Drawable drawable;
    public final float shadowRadius;
    public final int shadowColor;
    public float rotation;
    public Bitmap cachedBitmap;

    public DrawableState(Drawable drawable, float shadowRadius, int shadowColor) {
        this.drawable = drawable;
        this.shadowRadius = shadowRadius;
        this.shadowColor = shadowColor;
    }
}
