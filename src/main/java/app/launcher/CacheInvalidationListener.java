package app.launcher;

/**
 * Holds a cache that must be dropped when what it was built from changes.
 */
public interface CacheInvalidationListener extends Startable {
    void invalidateCache();

    /** Memory runs low (the memory manager's listeners): the cache goes and is built again when next asked. */
    @Override
    default void start() {
        invalidateCache();
    }
}
