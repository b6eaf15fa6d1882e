/*
 * Presents a multimap's sorted backing map as a SortedMap, forwarding ordering queries to it.
 * Head, sub and tail views come back as new wrappers tied to the same multimap, so every view
 * keeps the same wrapping behaviour. The key set is a SortedKeyView, built on first request and
 * then cached.
 */
package app.launcher;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapWrapper extends WrappedMap implements SortedMap {
    public SortedSet keySetView;
    public final EmptyMultimap multimap;

    public SortedMapWrapper(EmptyMultimap abstractMapBasedMultimap, SortedMap sortedMap) {
        super(abstractMapBasedMultimap, sortedMap);
        this.multimap = abstractMapBasedMultimap;
    }

    public SortedSet createKeySet() {
        return new SortedKeyView(this.multimap, getDelegate());
    }

    @Override // java.util.SortedMap
    public final Comparator comparator() {
        // A null comparator means the backing map uses the keys' natural order.
        return getDelegate().comparator();
    }

    @Override // java.util.SortedMap
    public final Object firstKey() {
        // Like lastKey, this throws NoSuchElementException when the backing map is empty, as
        // SortedMap requires.
        return getDelegate().firstKey();
    }

    @Override // java.util.SortedMap
    public SortedMap headMap(Object obj) {
        // The sub-view is backed by the same map, so changes through either one show in the other.
        return new SortedMapWrapper(this.multimap, getDelegate().headMap(obj));
    }

    public SortedMap getDelegate() {
        // Assumes the map given to the constructor was a SortedMap, because the cast happens on
        // every call.
        return (SortedMap) this.backingMap;
    }

    public SortedSet getKeySetView() {
        // The cache is not synchronized, so two threads calling at once may each build a view, and
        // the last one written is the one kept.
        SortedSet keySetView = this.keySetView;
        if (keySetView != null) {
            return keySetView;
        }
        SortedSet createKeySet = createKeySet();
        this.keySetView = createKeySet;
        return createKeySet;
    }

    @Override // java.util.Map
    public Set keySet() {
        return getKeySetView();
    }

    @Override // java.util.SortedMap
    public final Object lastKey() {
        return getDelegate().lastKey();
    }

    @Override // java.util.SortedMap
    public SortedMap subMap(Object obj, Object obj2) {
        return new SortedMapWrapper(this.multimap, getDelegate().subMap(obj, obj2));
    }

    @Override // java.util.SortedMap
    public SortedMap tailMap(Object obj) {
        return new SortedMapWrapper(this.multimap, getDelegate().tailMap(obj));
    }
}
