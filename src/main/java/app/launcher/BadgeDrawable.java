package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A badge: a circle of the colour with the icon on it, the icon scaled to iconScale of the badge. */
public class BadgeDrawable extends Drawable {
    public final Drawable icon;
    public final ColorSpec color;
    public final float iconScale;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeDrawable(Drawable icon, ColorSpec color, float iconScale) {
        this.icon = icon;
        this.color = color;
        this.iconScale = iconScale;
        paint.setColor(color.value);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f, paint);
        int iw = Math.round(b.width() * iconScale);
        int ih = Math.round(b.height() * iconScale);
        int left = b.left + (b.width() - iw) / 2;
        int top = b.top + (b.height() - ih) / 2;
        icon.setBounds(left, top, left + iw, top + ih);
        icon.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        icon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
