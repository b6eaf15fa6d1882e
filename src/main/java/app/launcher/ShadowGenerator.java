package app.launcher;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the shadow of an icon under it: a soft ambient shadow all round and a key shadow a little
 * below. It is sized for icons of one size; depth sets the blur, 6 being a standard icon's.
 */
public final class ShadowGenerator {
    public final int iconSize;
    private final float blurRadius;
    private final float keyShadowDistance;
    private final Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ShadowGenerator(int iconSize, int depth) {
        this.iconSize = iconSize;
        this.blurRadius = iconSize * depth / 192f;
        this.keyShadowDistance = this.blurRadius * 2f / 3f;
        this.blurPaint.setMaskFilter(new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.NORMAL));
    }

    /** Draws the shadows of icon's opaque part onto canvas, then the icon over them. */
    public synchronized void draw(Bitmap icon, Canvas canvas, int ambientAlpha, int keyAlpha, int color) {
        int[] offset = new int[2];
        Bitmap shadow = icon.extractAlpha(this.blurPaint, offset);
        this.drawPaint.setColor(color);
        this.drawPaint.setAlpha(ambientAlpha);
        canvas.drawBitmap(shadow, offset[0], offset[1], this.drawPaint);
        this.drawPaint.setAlpha(keyAlpha);
        canvas.drawBitmap(shadow, offset[0], offset[1] + this.keyShadowDistance, this.drawPaint);
        this.drawPaint.setAlpha(255);
        canvas.drawBitmap(icon, 0, 0, this.drawPaint);
    }
}
