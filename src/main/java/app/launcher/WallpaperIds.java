package app.launcher;

import android.app.WallpaperManager;

/** A theme's wallpaper id as a map key; also reads the id of the system wallpaper now set. */
public final class WallpaperIds {
    public final String id;

    public WallpaperIds(String id) {
        this.id = id;
    }

    public static int getWallpaperId(WallpaperManager wallpaperManager) {
        return wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WallpaperIds && id.equals(((WallpaperIds) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "WallpaperId(id=" + id + ")";
    }
}
