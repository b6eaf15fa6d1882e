package app.launcher;

import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.SortedSet;

/** The sorted key set of a multimap's key map; sub-views stay tied to the same multimap. */
public class SortedKeyView extends AbstractSet implements SortedSet {
    public final EmptyMultimap multimap;
    public final SortedMap map;

    public SortedKeyView(EmptyMultimap multimap, SortedMap map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public Comparator comparator() {
        return map.comparator();
    }

    @Override
    public Object first() {
        return map.firstKey();
    }

    @Override
    public Object last() {
        return map.lastKey();
    }

    @Override
    public SortedSet headSet(Object to) {
        return new SortedKeyView(multimap, map.headMap(to));
    }

    @Override
    public SortedSet subSet(Object from, Object to) {
        return new SortedKeyView(multimap, map.subMap(from, to));
    }

    @Override
    public SortedSet tailSet(Object from) {
        return new SortedKeyView(multimap, map.tailMap(from));
    }
}
