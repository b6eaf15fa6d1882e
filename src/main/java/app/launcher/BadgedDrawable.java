package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon with a badge in its bottom-right corner; the badge is BADGE_FRACTION of the icon's size.
 */
public class BadgedDrawable extends Drawable {
    public static final float BADGE_FRACTION = 0.4f;

    public final Drawable icon;
    public final Drawable badge;

    public BadgedDrawable(Drawable icon, Drawable badge) {
        this.icon = icon;
        this.badge = badge;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        icon.setBounds(b);
        icon.draw(canvas);
        int size = Math.round(Math.min(b.width(), b.height()) * BADGE_FRACTION);
        badge.setBounds(b.right - size, b.bottom - size, b.right, b.bottom);
        badge.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
        badge.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
        badge.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
