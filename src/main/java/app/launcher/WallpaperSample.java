package app.launcher;

import android.graphics.Bitmap;
import android.util.Size;

/** A wallpaper scaled down to at most 112 x 112 pixels of area, the size its colours are read from. */
public final class WallpaperSample {
    public static final int MAX_AREA = 112 * 112;
    public final Bitmap bitmap;

    public WallpaperSample(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The size keeping the aspect ratio whose area is at most MAX_AREA; never below 1 x 1. */
    public static Size scaledSize(int width, int height) {
        double area = (double) width * height;
        double scale = area > MAX_AREA ? Math.sqrt(MAX_AREA / area) : 1.0;
        return new Size(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)));
    }

    /** Samples a copy of the bitmap, so the caller may recycle it afterwards. */
    public static WallpaperSample fromBitmap(Bitmap bitmap) {
        Size size = scaledSize(bitmap.getWidth(), bitmap.getHeight());
        Bitmap sample = size.getWidth() == bitmap.getWidth() && size.getHeight() == bitmap.getHeight()
                ? bitmap.copy(Bitmap.Config.ARGB_8888, false)
                : Bitmap.createScaledBitmap(bitmap, size.getWidth(), size.getHeight(), true);
        return new WallpaperSample(sample);
    }
}
