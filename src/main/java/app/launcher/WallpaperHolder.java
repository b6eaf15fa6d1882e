package app.launcher;

/** Holds the wallpaper in use, shared by the parts that read or replace it. */
public final class WallpaperHolder {
    public volatile Object wallpaper;
}
