package app.launcher;

/**
 * Holds a cache that must be dropped when what it was built from changes.
 */
public interface CacheInvalidationListener {
    void invalidateCache();
}
