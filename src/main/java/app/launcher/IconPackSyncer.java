package app.launcher;

/**
 * One icon pack refresh: the mode it runs in, the database whose App and Shortcut rows it rewrites,
 * the caches it clears first, and how many badge timestamps it changed.
 */
public final class IconPackSyncer {
    public final Object mode;
    public final Object database;
    public final Object clipboard;
    public final Object recents;
    public int updateCount;

    public IconPackSyncer(RefreshMode mode, dralalio.launcher.savesystem.Database database, ClipboardHelper clipboard, RecentsStore recents) {
        this.mode = mode;
        this.database = database;
        this.clipboard = clipboard;
        this.recents = recents;
    }
}
