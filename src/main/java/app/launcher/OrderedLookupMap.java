/*
 * Keeps entries in a doubly linked chain in insertion order, with a HashMap from key to entry.
 * getEntry uses the map, so lookups need no walk along the chain.
 */
package app.launcher;

import java.util.HashMap;

public final class OrderedLookupMap extends BaseMap {
    public final HashMap keyIndex = new HashMap();

    @Override
    public final java.lang.Object put(java.lang.Object obj, java.lang.Object obj2) {
        // Unlike Map.put, an existing key keeps its old value: that value is returned and obj2 is
        // dropped.
        Entry entry = getEntry(obj);
        if (entry != null) {
            return entry.value;
        }
        entry = new Entry(obj, obj2);
        size++;
        Entry entry2 = this.tail;
        // An empty map has no tail, so the new entry becomes both head and tail.
        if (entry2 == null) {
            this.head = entry;
            this.tail = entry;
        } else {
            entry2.next = entry;
            entry.previous = entry2;
            this.tail = entry;
        }
        this.keyIndex.put(obj, entry);
        return null;
    }

    @Override
    public final java.lang.Object remove(java.lang.Object obj) {
        java.lang.Object removed = super.remove(obj);
        // The map entry is dropped after the base removal, so the index never holds a key that
        // removal has left behind.
        this.keyIndex.remove(obj);
        return removed;
    }

    @Override
    public final Entry getEntry(java.lang.Object obj) {
        return (Entry) this.keyIndex.get(obj);
    }
}
