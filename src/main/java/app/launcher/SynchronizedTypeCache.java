package app.launcher;

/**
 * The class of Collections.synchronizedCollection's wrappers, found once, so a list that is
 * already synchronized isn't wrapped again.
 */
public final class SynchronizedTypeCache {
    public static Class synchronizedType;

    private SynchronizedTypeCache() {
    }
}
