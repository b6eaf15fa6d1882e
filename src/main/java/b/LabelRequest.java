package b;

/** Asks for the label of an app or shortcut: the item, the icon cache that knows apps, and the database that knows shortcuts. */
public final class LabelRequest {
    public final Object app;
    public final Object iconCache;
    public final Object database;

    public LabelRequest(Object app, Object iconCache, Object database) {
        this.app = app;
        this.iconCache = iconCache;
        this.database = database;
    }
}
