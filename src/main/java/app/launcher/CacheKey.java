package app.launcher;

/** A key of a LocalCache entry; each key is equal only to itself. */
public final class CacheKey {
}
