/*
 * Paints a solid background color and, over it, a tinted drawable shrunk to half this drawable's
 * width and centered. The constructor tints the wrapped drawable and copies this drawable's
 * visibility, state and level onto it. onBoundsChange then keeps its bounds in step, and draw
 * fills the background before drawing it on top. The wrapped drawable answers the intrinsic and
 * minimum size queries.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class TintedScaledDrawable extends Drawable {
    public final int backgroundColor;
    public final Drawable wrappedDrawable;
    public final float scale = 0.5f;

    public TintedScaledDrawable(Drawable drawable, int color, int backgroundColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.wrappedDrawable = drawable;

        drawable.setTint(color);
        drawable.setVisible(this.isVisible(), true);
        drawable.setState(this.getState());
        drawable.setLevel(this.getLevel());
        this.invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        this.drawBackground(canvas);
        this.wrappedDrawable.draw(canvas);
    }

    @Override
    public final int getAlpha() {
        return 255;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.wrappedDrawable.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.wrappedDrawable.getIntrinsicWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return this.wrappedDrawable.getMinimumHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return this.wrappedDrawable.getMinimumWidth();
    }

    @Override
    public final int getOpacity() {
        // Returns PixelFormat.TRANSLUCENT (-3).
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        float centerX = rect.exactCenterX();
        float centerY = rect.exactCenterY();
        float width = rect.width();
        // This is half the side of the inner square, taken from the width only, so height is
        // ignored. A 200×120 rect gives 0.5/2×200 = 50, so the bounds span 100 px in each
        // direction around the center.
        float scaledSize = (float) (this.scale / 2 * width);

        this.wrappedDrawable.setBounds(
                (int) (centerX - scaledSize),
                (int) (centerY - scaledSize),
                (int) (centerX + scaledSize),
                (int) (centerY + scaledSize)
        );
    }

    public final void drawBackground(Canvas canvas) {
        // drawColor fills the canvas's whole current clip, not just this drawable's bounds.
        canvas.drawColor(this.backgroundColor);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha changes are rejected here, and getAlpha reports 255 regardless.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }
}
