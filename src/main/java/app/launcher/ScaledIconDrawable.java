package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** An icon drawn at a scale in the middle of a plate of the background colour, tinted if asked. */
public class ScaledIconDrawable extends Drawable {
    public final Drawable icon;
    public final ColorPair colors;
    public final float scale;
    protected final Paint platePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaledIconDrawable(Drawable icon, ColorPair colors, float scale) {
        this.icon = icon == null ? null : icon.mutate();
        this.colors = colors;
        this.scale = scale;
        this.platePaint.setColor(colors.background);
        if (this.icon != null && colors.tint != 0) {
            this.icon.setColorFilter(new PorterDuffColorFilter(colors.tint, PorterDuff.Mode.SRC_IN));
        }
    }

    /** Draws the plate over the bounds; subclasses cut it to a shape. */
    protected void drawPlate(Canvas canvas, Rect bounds) {
        canvas.drawRect(bounds, this.platePaint);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        drawPlate(canvas, bounds);
        if (this.icon != null) {
            int insetX = Math.round(bounds.width() * (1f - this.scale) / 2f);
            int insetY = Math.round(bounds.height() * (1f - this.scale) / 2f);
            this.icon.setBounds(bounds.left + insetX, bounds.top + insetY, bounds.right - insetX, bounds.bottom - insetY);
            this.icon.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return this.icon == null ? -1 : this.icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.icon == null ? -1 : this.icon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        this.platePaint.setAlpha(alpha);
        if (this.icon != null) {
            this.icon.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.platePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
