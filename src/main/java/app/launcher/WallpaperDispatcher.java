package app.launcher;

/** Where the wallpaper loader hands a loaded wallpaper on. */
public interface WallpaperDispatcher {
}
