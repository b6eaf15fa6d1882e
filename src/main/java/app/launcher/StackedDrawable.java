package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** An icon with a badge over its lower end corner, the badge at 0.444 of the icon's size. */
public final class StackedDrawable extends Drawable {
    public final Drawable base;
    public final Drawable badge;

    public StackedDrawable(Drawable base, Drawable badge) {
        this.base = base;
        this.badge = badge;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        this.base.setBounds(bounds);
        this.base.draw(canvas);
        int size = Math.round(Math.min(bounds.width(), bounds.height()) * 0.444f);
        this.badge.setBounds(bounds.right - size, bounds.bottom - size, bounds.right, bounds.bottom);
        this.badge.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.base.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.base.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        this.base.setAlpha(alpha);
        this.badge.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.base.setColorFilter(colorFilter);
        this.badge.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
