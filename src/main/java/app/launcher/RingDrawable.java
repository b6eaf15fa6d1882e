/*
 * Draws a filled disc and a stroked ring around it, both in one color and centred in the
 * drawable's bounds. The radii and the stroke width scale with the bounds width and are recomputed
 * in onBoundsChange, so draw only shows correct geometry once bounds have been set.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class RingDrawable extends Drawable {
    public float centerX;
    public float centerY;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public float outerRadius;
    public float innerRadius;
    public final float innerRatio;
    public final float outerRatio;
    public final float strokeRatio;

    public RingDrawable(int i) {
        this.outerRatio = 0.6666667f;
        this.strokeRatio = 0.125f;
        this.innerRatio = 0.8541667f;
        // Flag value 3 combines ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG for smooth edges.
        Paint paint = new Paint(3);
        paint.setColor(i);
        paint.setStyle(Paint.Style.STROKE);
        // Zero width gives a hairline until onBoundsChange sets the real width.
        paint.setStrokeWidth(0.0f);
        this.strokePaint = paint;
        Paint paint2 = new Paint(3);
        paint2.setColor(i);
        this.fillPaint = paint2;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawCircle(this.centerX, this.centerY, this.outerRadius, this.fillPaint);
        canvas.drawCircle(this.centerX, this.centerY, this.innerRadius, this.strokePaint);
    }

    @Override
    public final int getAlpha() {
        return 255;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the corners outside the circles stay transparent.
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int width = rect.width();
        this.centerX = rect.exactCenterX();
        this.centerY = rect.exactCenterY();
        float f = width;
        // The ratios are diameters as fractions of the width, so each is halved to get a radius.
        // For a width of 96 this gives an outer radius of 32, an inner radius of 41 and a stroke
        // of 6, which covers radii 38 to 44.
        this.outerRadius = (this.outerRatio / 2.0f) * f;
        this.innerRadius = (this.innerRatio / 2.0f) * f;
        float f2 = (this.strokeRatio / 2.0f) * f;
        this.strokePaint.setStrokeWidth(f2);
    }

    @Override
    public final void setAlpha(int i) {
        // Alpha is fixed at 255, as getAlpha reports.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }
}
