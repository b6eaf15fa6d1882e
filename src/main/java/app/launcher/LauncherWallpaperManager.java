package app.launcher;

/** Manages the launcher's wallpaper. */
public class LauncherWallpaperManager {
}
