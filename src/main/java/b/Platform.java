package b;

import android.app.WallpaperManager;

/** Platform calls. */
public final class Platform {
    private Platform() {
    }

    /** The id of the current system wallpaper; it changes each time the wallpaper is set. */
    public static int getWallpaperId(WallpaperManager wallpaperManager) {
        return wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
    }
}
