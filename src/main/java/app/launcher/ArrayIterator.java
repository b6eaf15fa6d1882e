package app.launcher;

import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * One iterator for several sources, picked by kind: 0 an Iterable, 1 an Object array, 6 an int
 * array (the storage of an unsigned int array), 9 the children of a ViewGroup; a serial
 * descriptor's element names with the one-argument constructor.
 */
public final class ArrayIterator implements Iterator {
    public final int kind;
    public final Object source;
    public final Iterator iterator;
    public int index;

    public ArrayIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
        this.iterator = kind == 0 ? ((Iterable) source).iterator() : null;
    }

    public ArrayIterator(SerialDescriptor descriptor) {
        this(-1, descriptor);
    }

    private int size() {
        switch (kind) {
            case 1:
                return ((Object[]) source).length;
            case 6:
                return ((int[]) source).length;
            case 9:
                return ((ViewGroup) source).getChildCount();
            default:
                return ((SerialDescriptor) source).getElementsCount();
        }
    }

    @Override
    public boolean hasNext() {
        return iterator != null ? iterator.hasNext() : index < size();
    }

    @Override
    public Object next() {
        if (iterator != null) {
            return iterator.next();
        }
        if (index >= size()) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        int i = index++;
        switch (kind) {
            case 1:
                return ((Object[]) source)[i];
            case 6:
                return ((int[]) source)[i];
            case 9:
                return ((ViewGroup) source).getChildAt(i);
            default:
                return ((SerialDescriptor) source).getElementName(i);
        }
    }
}
