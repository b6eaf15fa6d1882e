/*
 * Wraps a Bitmap as a DrawableImage: drawing places it at the canvas origin unscaled, width and
 * height come from the bitmap, and the reported size is the bitmap's allocation size from
 * CompatUtils.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapImage implements DrawableImage {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final void draw(Canvas canvas) {
        // A null paint draws with default settings, and 0,0 is the top-left corner under the
        // canvas's current transform.
        canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);
    }

    @Override
    public final int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public final boolean isShareable() {
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BitmapImage) {
            BitmapImage image = (BitmapImage) other;
            // Intrinsics.areEqual is null-safe equality, so two wrappers of equal bitmaps compare
            // equal.
            return Intrinsics.areEqual(this.bitmap, image.bitmap);
        }
        return false;
    }

    @Override
    public final long getSize() {
        return CompatUtils.getBitmapAllocationSize(this.bitmap);
    }

    @Override
    public final int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public final int hashCode() {
        // 1231 is the hash of the shareable flag (true)
        return this.bitmap.hashCode() * 31 + 1231;
    }

    @Override
    public final String toString() {
        return "BitmapImage(bitmap=" + this.bitmap + ", shareable=true)";
    }
}
