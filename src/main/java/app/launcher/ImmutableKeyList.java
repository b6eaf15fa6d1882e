package app.launcher;

import java.util.AbstractList;

/**
 * The keys of an immutable map in their insertion order, as a fixed list (the ordered view that
 * ViewTypeSet iterates and copies from, while membership is asked of the map).
 */
public final class ImmutableKeyList extends AbstractList {
    private final Object[] elements;

    public ImmutableKeyList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public final Object get(int index) {
        return this.elements[index];
    }

    @Override
    public final int size() {
        return this.elements.length;
    }

    /** Copies the elements into array from index 0 and returns how many were copied. */
    public final int copyIntoArray(Object[] array) {
        System.arraycopy(this.elements, 0, array, 0, this.elements.length);
        return this.elements.length;
    }
}
