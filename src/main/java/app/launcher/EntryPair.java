package app.launcher;

import java.util.AbstractMap;

/** An unmodifiable key and value pair. */
public final class EntryPair extends AbstractMap.SimpleImmutableEntry<Object, Object> {
    public EntryPair(Object key, Object value) {
        super(key, value);
    }
}
