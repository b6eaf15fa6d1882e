package app.launcher;

import android.app.WallpaperManager;

/** Which wallpapers to set; which holds the WallpaperManager flags for it. */
public enum WallpaperTarget {
    BOTH(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);

    public final int which;

    WallpaperTarget(int which) {
        this.which = which;
    }
}
