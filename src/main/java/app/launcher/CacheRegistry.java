package app.launcher;

import java.util.LinkedHashSet;

/** The local caches in use, each registered once. */
public final class CacheRegistry {
    public final LinkedHashSet<LocalCache> caches = new LinkedHashSet<>();

    public static void register(CacheRegistry registry, LocalCache cache) {
        registry.caches.add(cache);
    }
}
