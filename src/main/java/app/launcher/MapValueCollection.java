/*
 * Presents the values of one of two map-like sources as a single Collection, with behaviour chosen
 * by the kind field the constructor sets: 0 wraps an EmptyMultimap whose per-key collections are
 * flattened, and 1 wraps a MapSource whose entry values appear one per key. Reads go through the
 * source's own views, and clear and removals write back into the source. For kind 1, removals
 * first try AbstractCollection's iterator-based path; when that iterator refuses removal, they
 * fall back to deleting the matching keys from the source directly.
 */
package app.launcher;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValueCollection extends AbstractCollection {
    /**
     * 0 means source is an EmptyMultimap and 1 means a MapSource; every method switches on this
     * and casts source to match.
     */
    public final int kind;
    public final Object source;

    public MapValueCollection(MapSource multimap) {
        this.kind = 1;
        this.source = multimap;
    }

    public MapValueCollection(EmptyMultimap map) {
        this.kind = 0;
        this.source = map;
    }

    @Override
    public final boolean contains(Object o) {
        switch (this.kind) {
            case 0 : {
                EmptyMultimap m = (EmptyMultimap) this.source;
                // The asMap view is built on first use and cached on the multimap, so later calls
                // reuse the same view.
                Map asMap = m.asMap;
                if (asMap == null) {
                    asMap = m.createAsMap();
                    m.asMap = asMap;
                }
                Iterator it = asMap.values().iterator();
                while (it.hasNext()) {
                    // Each map value is itself a collection, and o counts as present if any one of
                    // them holds it.
                    if (((Collection) it.next()).contains(o)) {
                        return true;
                    }
                }
                return false;
            }
            case 1 : {
                return ((MapSource) this.source).containsValue(o);
            }
        }
        return false;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0 : {
                ((EmptyMultimap) this.source).clear();
                break;
            }
            case 1 : {
                ((MapSource) this.source).clear();
                break;
            }
            default : {
                return;
            }
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0 : {
                // AbstractCollection answers from size(), which for this kind is the multimap's
                // totalSize.
                return super.isEmpty();
            }
            case 1 : {
                return ((MapSource) this.source).isEmpty();
            }
            default : {
                return super.isEmpty();
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0 : {
                return new MultimapValueIterator((EmptyMultimap) this.source);
            }
            case 1 : {
                return new EntryValueIterator(((MapSource) this.source).entrySet().iterator());
            }
            default : {
                return null;
            }
        }
    }

    @Override
    public boolean remove(Object element) {
        switch (this.kind) {
            case 0 : {
                return super.remove(element);
            }
            case 1 : {
                MapSource map = (MapSource) this.source;
                try {
                    // AbstractCollection.remove walks iterator() and calls remove on it; if that
                    // throws UnsupportedOperationException, the key-based fallback below runs
                    // instead.
                    return super.remove(element);
                } catch (UnsupportedOperationException unsupportedOperationException) {
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // Only the key of the first matching entry in iteration order is removed,
                        // so {a=1, b=1} minus 1 keeps one entry.
                        if (Installer.matches(element, entry.getValue())) {
                            map.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            }
            default : {
                return false;
            }
        }
    }

    @Override
    public boolean removeAll(Collection elements) {
        switch (this.kind) {
            case 0 : {
                return super.removeAll(elements);
            }
            case 1 : {
                MapSource map = (MapSource) this.source;
                try {
                    return super.removeAll(elements);
                } catch (UnsupportedOperationException unsupportedOperationException) {
                    // Keys are gathered first and removed afterwards, so the entry iterator is not
                    // changed while in use; for example {a=1, b=2, c=1} with elements [1] removes
                    // a and c and returns true.
                    Set redundantKeys = (Set) new HashSet();
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (elements.contains(entry.getValue())) {
                            redundantKeys.add(entry.getKey());
                        }
                    }
                    return map.keySet().removeAll(redundantKeys);
                }
            }
            default : {
                return false;
            }
        }
    }

    @Override
    public boolean retainAll(Collection elements) {
        switch (this.kind) {
            case 0 : {
                return super.retainAll(elements);
            }
            case 1 : {
                MapSource map = (MapSource) this.source;
                try {
                    return super.retainAll(elements);
                } catch (UnsupportedOperationException unsupportedOperationException) {
                    // Here the gathered keys are the ones kept: {a=1, b=2} retaining [1] drops b
                    // and returns true.
                    Set redundantKeys = (Set) new HashSet();
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (elements.contains(entry.getValue())) {
                            redundantKeys.add(entry.getKey());
                        }
                    }
                    return map.keySet().retainAll(redundantKeys);
                }
            }
            default : {
                return false;
            }
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0 : {
                // Reports the multimap's running totalSize counter rather than counting values one
                // by one.
                return ((EmptyMultimap) this.source).totalSize;
            }
            case 1 : {
                // A MapSource holds one value per key, so the value count equals the backing map's
                // size.
                return ((MapSource) this.source).backingMap.size();
            }
        }
        return ((EmptyMultimap) this.source).totalSize;
    }
}
