package app.launcher;

import android.graphics.Bitmap;

/**
 * Receives a loaded bitmap; error is null on success, and cached tells whether it came from a
 * cache.
 */
public interface BitmapCallback {
    void onBitmap(Bitmap bitmap, Throwable error, boolean cached);
}
