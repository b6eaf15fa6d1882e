package app.launcher;

/** Saves wallpapers through the persister and keeps the decoded ones in the cache. */
public final class WallpaperSaver {
    public final WallpaperPersister persister;
    public final WallpaperCache cache;

    public WallpaperSaver(WallpaperPersister persister, WallpaperCache cache) {
        this.persister = persister;
        this.cache = cache;
    }
}
