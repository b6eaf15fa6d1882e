package app.launcher;

import android.graphics.Bitmap;

/**
 * An icon or thumbnail held as a decoded bitmap.
 */
public final class BitmapIcon {
    public final Bitmap bitmap;

    public BitmapIcon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
