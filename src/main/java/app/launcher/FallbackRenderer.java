package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** Draws the backdrop as the bitmap itself where blurring is not supported; kind is the caller's tag. */
public final class FallbackRenderer implements WallpaperRenderer {
    public final int kind;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public FallbackRenderer(int kind) {
        this.kind = kind;
    }

    @Override
    public void setSize(int width, int height) {
    }

    @Override
    public void record(Bitmap bitmap, Matrix matrix) {
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap, Matrix matrix) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public void clear() {
    }
}
