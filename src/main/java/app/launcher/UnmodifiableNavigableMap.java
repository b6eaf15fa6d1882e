/*
 * Presents a NavigableMap view over a delegate map whose values are collections, tied to an
 * EmptyMultimap `source`. Key-only queries return the delegate's keys directly, and entry queries
 * pass non-null entries through `wrapEntry`. Head, tail, sub and descending views become new
 * instances over the delegate's own views, sharing the same `source`. The poll methods remove an
 * entry through an entry-set iterator and return a detached, unmodifiable copy of its values.
 */
package app.launcher;

import java.util.Collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public final class UnmodifiableNavigableMap extends SortedMapWrapper implements NavigableMap {
    /**
     * Shared with every derived view and used to create the collections that poll methods return.
     */
    public final EmptyMultimap source;

    public UnmodifiableNavigableMap(EmptyMultimap source, NavigableMap map) {
        super(source, map);
        this.source = source;
    }

    /**
     * Returns null when the iterator is exhausted. Otherwise it copies the values into a new
     * collection from `source` before removing the entry, so the returned list keeps the values.
     * The collection must be a List, or the cast below throws ClassCastException.
     */
    public final EntryPair pollEntry(Iterator iterator) {
        if (!iterator.hasNext()) {
            return null;
        }
        Map.Entry entry = (Map.Entry) iterator.next();
        Collection collection = this.source.createCollection();
        collection.addAll((Collection) entry.getValue());
        // Removal goes through the iterator, so the entry leaves the delegate map that backs this
        // view.
        iterator.remove();
        Object key = entry.getKey();
        List unmodifiableList = Collections.unmodifiableList((List) collection);
        return new EntryPair(key, unmodifiableList);
    }

    @Override
    public final SortedSet createKeySet() {
        return new SortedKeySet(this.source, this.getDelegate());
    }

    @Override
    public final NavigableMap getDelegate() {
        // The superclass stores the delegate as a SortedMap, so the cast assumes the constructor
        // was given a NavigableMap, as this class's constructor requires.
        return (NavigableMap) ((SortedMap) this.delegate);
    }

    @Override
    public final Map.Entry ceilingEntry(Object obj) {
        // A null from the delegate means no key qualifies, and it is returned as is instead of
        // being wrapped.
        Map.Entry entry = this.getDelegate().ceilingEntry(obj);
        if (entry == null) {
            return null;
        }
        return this.wrapEntry(entry);
    }

    @Override
    public final Object ceilingKey(Object obj) {
        return this.getDelegate().ceilingKey(obj);
    }

    @Override
    public final NavigableSet descendingKeySet() {
        // Built from the descending view's key set, so its order is the reverse of this map's key
        // order.
        return (NavigableSet) ((UnmodifiableNavigableMap) this.descendingMap()).getKeySetView();
    }

    @Override
    public final NavigableMap descendingMap() {
        NavigableMap map = this.getDelegate().descendingMap();
        return new UnmodifiableNavigableMap(this.source, map);
    }

    @Override
    public final Map.Entry firstEntry() {
        Map.Entry entry = this.getDelegate().firstEntry();
        if (entry == null) {
            return null;
        }
        return this.wrapEntry(entry);
    }

    @Override
    public final Map.Entry floorEntry(Object obj) {
        Map.Entry entry = this.getDelegate().floorEntry(obj);
        if (entry == null) {
            return null;
        }
        return this.wrapEntry(entry);
    }

    @Override
    public final Object floorKey(Object obj) {
        return this.getDelegate().floorKey(obj);
    }

    @Override
    public final NavigableMap headMap(Object obj, boolean z) {
        NavigableMap map = this.getDelegate().headMap(obj, z);
        return new UnmodifiableNavigableMap(this.source, map);
    }

    @Override
    public final SortedMap headMap(Object obj) {
        // Excludes `obj`, matching the SortedMap.headMap contract.
        return this.headMap(obj, false);
    }

    @Override
    public final Map.Entry higherEntry(Object obj) {
        Map.Entry entry = this.getDelegate().higherEntry(obj);
        if (entry == null) {
            return null;
        }
        return this.wrapEntry(entry);
    }

    @Override
    public final Object higherKey(Object obj) {
        return this.getDelegate().higherKey(obj);
    }

    @Override
    public final SortedSet getKeySetView() {
        // Relies on the key set from the superclass being navigable, or this cast fails.
        return (NavigableSet) super.getKeySetView();
    }

    @Override
    public final Set keySet() {
        return (NavigableSet) super.getKeySetView();
    }

    @Override
    public final Map.Entry lastEntry() {
        Map.Entry entry = this.getDelegate().lastEntry();
        if (entry == null) {
            return null;
        }
        return this.wrapEntry(entry);
    }

    @Override
    public final Map.Entry lowerEntry(Object obj) {
        Map.Entry entry = this.getDelegate().lowerEntry(obj);
        if (entry == null) {
            return null;
        }
        return this.wrapEntry(entry);
    }

    @Override
    public final Object lowerKey(Object obj) {
        return this.getDelegate().lowerKey(obj);
    }

    @Override
    public final NavigableSet navigableKeySet() {
        return (NavigableSet) super.getKeySetView();
    }

    @Override
    public final Map.Entry pollFirstEntry() {
        // Ascending iteration makes the first entry returned the lowest key, which is then
        // removed.
        return this.pollEntry(((EntrySet) this.entrySet()).iterator());
    }

    @Override
    public final Map.Entry pollLastEntry() {
        // The descending view is backed by the same delegate, so its first entry is this map's
        // last, and removing it removes it here too.
        return this.pollEntry(((EntrySet) ((NavigableMapView) this.descendingMap()).entrySet()).iterator());
    }

    @Override
    public final NavigableMap subMap(Object from, boolean z, Object to, boolean z2) {
        NavigableMap map = this.getDelegate().subMap(from, z, to, z2);
        return new UnmodifiableNavigableMap(this.source, map);
    }

    @Override
    public final SortedMap subMap(Object from, Object to) {
        // Includes `from` and excludes `to`, as SortedMap.subMap requires.
        return this.subMap(from, true, to, false);
    }

    @Override
    public final NavigableMap tailMap(Object from, boolean inclusive) {
        NavigableMap map = this.getDelegate().tailMap(from, inclusive);
        return new UnmodifiableNavigableMap(this.source, map);
    }

    @Override
    public final SortedMap tailMap(Object from) {
        // Includes `from`, as SortedMap.tailMap requires.
        return this.tailMap(from, true);
    }
}
