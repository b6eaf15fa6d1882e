package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/** Draws the wallpaper backdrop behind the crop view, from a recording it can renew or drop. */
public interface WallpaperRenderer {
    void setSize(int width, int height);

    /** Records the bitmap under the matrix, replacing what was recorded before. */
    void record(Bitmap bitmap, Matrix matrix);

    void draw(Canvas canvas, Bitmap bitmap, Matrix matrix);

    void clear();
}
