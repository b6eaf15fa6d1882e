package app.launcher;

/** How an icon is loaded: whether it may come from the cache and whether it gets a badge. */
public final class IconOptions {
    public final boolean useCache;
    public final boolean badged;

    public IconOptions(boolean useCache, boolean badged) {
        this.useCache = useCache;
        this.badged = badged;
    }
}
