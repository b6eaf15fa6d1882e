package app.launcher;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

/**
 * A collection that can't be changed after it is made (add, remove and clear throw), with a list
 * view of its elements in iteration order and a copy of them into an array.
 */
public abstract class ImmutableList extends AbstractCollection {

    /** The elements in iteration order, as a list. */
    public List asList() {
        return new ImmutableKeyList(toArray());
    }

    /** Copies the elements into array from index 0 and returns how many were copied. */
    public int copyIntoArray(Object[] array) {
        int count = 0;
        for (Iterator it = iterator(); it.hasNext(); ) {
            array[count++] = it.next();
        }
        return count;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
