package app.launcher;

/**
 * KeyedValue's companion: makes the value part of an icon cache key.
 */
public final class IconKeys {
    /** The request itself is the key, so equal requests share one cache entry. */
    public static Object keyOf(Object request) {
        return request;
    }
}
