/*
 * Draws one filled rounded square, turned 45 degrees into a diamond and centered in its bounds.
 * The square's size comes only from the bounds' width. onBoundsChange recomputes the square and
 * its corner radius, and draw just rotates the canvas about the center before painting them with
 * the shared paint.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RotatedRoundRectDrawable extends Drawable implements IconLayerHost {
    public static final RotatedRoundRectDrawableCompanion Companion = new RotatedRoundRectDrawableCompanion();
    /**
     * Set to 16% of the square's side in onBoundsChange.
     */
    public float cornerRadius;
    public final Paint paint;
    /**
     * Unrotated square in drawable coordinates, empty until bounds are first set.
     */
    public RectF bounds;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean enabled = true;

    @Override
    public final int getAlpha() {
        return this.paint.getAlpha();
    }

    @Override
    public final boolean isAnimating() {
        return false;
    }

    public RotatedRoundRectDrawable(int color) {
        // Flags 3 combine ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG, which smooths the rotated edges.
        final Paint value = new Paint(3);
        value.setColor(color);
        this.paint = value;
        this.bounds = new RectF();
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the rounded corners and the rotation leave pixels
        // uncovered.
        return -3;
    }

    @Override
    public final void setAlpha(int n) {
        this.paint.setAlpha(n);
        this.invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Height is ignored: bounds 100 wide and 40 tall still give a 25 by 25 square, offset 12.5
        // left of and above the center, with corner radius 4.
        final int width = rect.width();
        final float exactCenterX = rect.exactCenterX();
        final float exactCenterY = rect.exactCenterY();
        // A centered square a quarter of the width wide.
        final float n = 0.25f * width;
        final RectF bounds = new RectF(0.0f, 0.0f, n, n);
        final float n2 = n / 2;
        bounds.offset(exactCenterX - n2, exactCenterY - n2);
        this.bounds = bounds;
        this.cornerRadius = n * 0.16f;
    }

    @Override
    public final void draw(Canvas canvas) {
        final float exactCenterX = this.getBounds().exactCenterX();
        final float exactCenterY = this.getBounds().exactCenterY();
        // restoreToCount in the finally block undoes the rotation even if drawing throws.
        final int save = canvas.save();
        // Rotate around the center so the square is drawn as a diamond.
        canvas.rotate(45.0f, exactCenterX, exactCenterY);
        try {
            final RectF bounds = this.bounds;
            final float cornerRadius = this.cornerRadius;
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, this.paint);
        } finally {
            canvas.restoreToCount(save);
        }
    }
}
