package app.launcher;

/** An icon kept in the icon cache. */
public interface CacheEntry {
}
