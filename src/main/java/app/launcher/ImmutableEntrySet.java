/*
 * A fixed-size set view of a ReadOnlyMap's entries, backed by an array shared with that map;
 * membership asks the map, while iteration and array copying go through the list view built by
 * createAsList.
 */
package app.launcher;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ReadOnlySet {
    public final transient Object[] entries;
    public final transient ReadOnlyMap map;
    /**
     * Element count reported by size, stored as given rather than taken from the array's length.
     */
    public final transient int length;

    public ImmutableEntrySet(ReadOnlyMap map2, Object[] entries2, int end) {
        this.map = map2;
        this.entries = entries2;
        this.length = end;
    }

    @Override
    public final ReadOnlyList createAsList() {
        return new EntryListView(this);
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value is never a member; otherwise it matches only when the map
            // holds an equal value under its key.
            if (value == null || !value.equals(this.map.get(key))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        return asList().copyIntoArray(dst);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
