package app.launcher;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The wallpaper bitmaps decoded last, by wallpaper id, so they are not decoded again. */
public final class WallpaperCache extends LruCache<String, Bitmap> {
    public WallpaperCache() {
        super(4);
    }
}
