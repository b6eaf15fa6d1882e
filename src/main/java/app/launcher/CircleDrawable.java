/*
 * Draws a single filled circle in one paint color, centered in the drawable's bounds, with its
 * diameter set to a fraction of the bounds width. onBoundsChange computes the center and radius
 * and draw uses them, so nothing visible is drawn before bounds are first set, because the radius
 * starts at 0.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable implements IconLayerHost {
    public final Paint paint;
    public float centerX;
    public float centerY;
    public float radius;
    public final float sizeRatio;
    public static final CircleDrawableFactory Companion = new CircleDrawableFactory();

    public CircleDrawable(int color) {
        // Default diameter ratio, relative to the bounds width.
        this(color, 0.9166667f);
    }

    public CircleDrawable(int color, float sizeRatio) {
        this.sizeRatio = sizeRatio;
        Paint paint = new Paint(3); // ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG
        paint.setColor(color);
        this.paint = paint;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public final int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public final int getOpacity() {
        return -3; // TRANSLUCENT
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        centerX = bounds.exactCenterX();
        centerY = bounds.exactCenterY();
        // Only the width counts, so on non-square bounds the circle can extend past the height.
        // For example, width 96 with the default ratio gives a radius of 0.45833335 × 96 ≈ 44.
        radius = (sizeRatio / 2.0f) * width;
    }

    @Override
    public boolean isRound() {
        return true;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public boolean isAnimating() {
        return true;
    }
}
