package app.launcher;

/**
 * What the "wallpaper unavailable" sheet reports to: its button lets the user pick a new wallpaper.
 */
public interface WallpaperSelector {
    void selectNewWallpaper();
}
