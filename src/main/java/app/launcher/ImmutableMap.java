package app.launcher;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map that can't be changed after it is made: a copy of the given one, in its order. */
public final class ImmutableMap {
    private final Map entries;
    /** The number of entries. */
    public final int size;

    public ImmutableMap(Map entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap(entries));
        this.size = this.entries.size();
    }

    /** The value of key, or null when the map has none. */
    public final Object get(Object key) {
        return this.entries.get(key);
    }
}
