package app.launcher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * An icon in a line of text, scale times the font's x-height tall, centred on the x-height; with
 * tint it takes the text colour.
 */
public final class IconSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final float scale;
    public final boolean tint;
    private final Rect xBounds = new Rect();

    public IconSpan(Drawable drawable, float scale, boolean tint) {
        this.drawable = tint ? drawable.mutate() : drawable;
        this.scale = scale;
        this.tint = tint;
    }

    private int xHeight(Paint paint) {
        paint.getTextBounds("x", 0, 1, xBounds);
        return xBounds.height();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(xHeight(paint) * scale);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int xHeight = xHeight(paint);
        int size = Math.round(xHeight * scale);
        drawable.setBounds(0, 0, size, size);
        if (tint) drawable.setTint(paint.getColor());
        canvas.save();
        canvas.translate(x, y - (xHeight + size) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
