package app.launcher;

/** A wallpaper found in the index. */
public final class WallpaperResult {
    public final WallpaperEntry entry;

    public WallpaperResult(WallpaperEntry entry) {
        this.entry = entry;
    }
}
