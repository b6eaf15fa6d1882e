/*
 * Presents the keys of a PackageMap as a mutable set, with size, membership, adding, clearing and
 * iteration all answered by that map. Single removals and the bulk operations first call
 * checkMutable on the map and then do their work. The bulk ones run through the element-wise loops
 * of the AbstractPersistentSet base.
 */
package app.launcher;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class PersistentSet extends AbstractPersistentSet implements Serializable {
    public final PackageMap backingMap;
    /**
     * EMPTY wraps the map's shared empty instance, so every use of EMPTY sees the same backing
     * storage.
     */
    public static final PersistentSet EMPTY = new PersistentSet(PackageMap.EMPTY_MAP);

    public PersistentSet() {
        this(new PackageMap());
    }

    public PersistentSet(PackageMap backingMap) {
        super(0);
        this.backingMap = backingMap;
    }

    @Override
    public int getSize() {
        return this.backingMap.size;
    }

    @Override
    public boolean add(Object element) {
        // A non-negative result from addKey counts as a change, and a negative one as none.
        if (this.backingMap.addKey(element) >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean addAll(Collection elements) {
        this.backingMap.checkMutable();
        return super.addAll(elements);
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.backingMap.containsKey(element);
    }

    @Override
    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public Iterator iterator() {
        PackageMap map = this.backingMap;
        return new KeyIterator(map, 1);
    }

    @Override
    public boolean remove(Object element) {
        this.backingMap.checkMutable();
        int index = this.backingMap.indexOf(element);
        // A negative index means the element is absent, so the map is left untouched.
        if (index < 0) {
            return false;
        }
        this.backingMap.removeAt(index);
        return true;
    }

    @Override
    public boolean removeAll(Collection elements) {
        this.backingMap.checkMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        this.backingMap.checkMutable();
        return super.retainAll(elements);
    }
}
