package app.launcher;

/** Makes the small caches that keep recent values for a short time. */
public final class ShortCacheFactory {
}
