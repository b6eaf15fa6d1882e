package app.launcher;

/**
 * The part that makes the small caches that keep recent values for a short time. Nothing in the
 * tree calls a member of it, so it has none.
 */
public final class ShortCacheFactory {
}
