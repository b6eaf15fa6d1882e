package app.launcher;

/** A source that the wallpaper loader reads a wallpaper from. */
public interface WallpaperProvider {
}
