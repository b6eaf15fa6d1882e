package app.launcher;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn over its own blurred shadow, so that it stands out on the wallpaper. The icon and
 * its shadow are drawn once into a bitmap, which is kept until the bounds or the state change.
 */
public final class DrawableUtilsCompanion extends Drawable {
    public static final DrawableUtilsFactory Companion = new DrawableUtilsFactory();
    public final DrawableState state;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public DrawableUtilsCompanion(DrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        int pad = (int) Math.ceil(state.shadowRadius);
        if (state.cachedBitmap == null) {
            int width = bounds.width() + 2 * pad;
            int height = bounds.height() + 2 * pad;
            Bitmap icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas iconCanvas = new Canvas(icon);
            iconCanvas.rotate(state.rotation, width / 2f, height / 2f);
            state.drawable.setBounds(pad, pad, pad + bounds.width(), pad + bounds.height());
            state.drawable.draw(iconCanvas);
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(result);
            if (state.shadowRadius > 0f) {
                Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shadowPaint.setColor(state.shadowColor);
                shadowPaint.setMaskFilter(new BlurMaskFilter(state.shadowRadius, BlurMaskFilter.Blur.NORMAL));
                resultCanvas.drawBitmap(icon.extractAlpha(), 0f, 0f, shadowPaint);
            }
            resultCanvas.drawBitmap(icon, 0f, 0f, null);
            icon.recycle();
            state.cachedBitmap = result;
        }
        canvas.drawBitmap(state.cachedBitmap, bounds.left - pad, bounds.top - pad, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        state.cachedBitmap = null;
    }

    @Override
    public int getIntrinsicWidth() {
        return state.drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return state.drawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
