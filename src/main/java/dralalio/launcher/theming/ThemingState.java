package dralalio.launcher.theming;

import android.app.WallpaperManager;

/** What the theming code sets the system wallpaper through. */
public final class ThemingState {
    public final WallpaperManager wallpaperManager;

    public ThemingState(WallpaperManager wallpaperManager) {
        this.wallpaperManager = wallpaperManager;
    }
}
