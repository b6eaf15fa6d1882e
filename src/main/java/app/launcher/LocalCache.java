package app.launcher;

import java.util.HashMap;

/** Values kept in memory by their CacheKey. */
public final class LocalCache {
    public final HashMap<Object, Object> entries = new HashMap<>();

    public final void put(Object key, Object value) {
        entries.put(key, value);
    }

    /** Drops every entry. */
    public final void clear() {
        entries.clear();
    }
}
