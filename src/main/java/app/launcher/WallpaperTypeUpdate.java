package app.launcher;

/**
 * The current wallpaper changed: where it now comes from (a CustomWallpaper set by another app,
 * an ImageData the user picked, a ThemeWallpaper or a CollectionWallpaper). The wallpaper-type
 * setting and its analytics event follow it.
 */
public final class WallpaperTypeUpdate {
    public final Object source;

    public WallpaperTypeUpdate(Object source) {
        this.source = source;
    }
}
