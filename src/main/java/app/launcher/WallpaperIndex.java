package app.launcher;

/** The loaded wallpaper index: its entries by hash. */
public final class WallpaperIndex {
    public final WallpaperEntries entries;

    public WallpaperIndex(WallpaperEntries entries) {
        this.entries = entries;
    }
}
