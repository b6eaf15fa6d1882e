package app.launcher;

/** One wallpaper of the index: its id and the hash it is found by. */
public final class WallpaperEntry {
    public final String id;
    public final String hash;

    public WallpaperEntry(String id, String hash) {
        this.id = id;
        this.hash = hash;
    }
}
