/*
 * Fixed-size list backed by an array whose first count slots hold the elements, starting at offset
 * zero. EMPTY is a shared zero-length instance.
 */
package app.launcher;

import java.util.Objects;

public final class ImmutableArrayList extends BaseImmutableList {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);
    public final transient int count;
    public final transient Object[] elements;

    /**
     * The array is kept by reference, not copied, and may be longer than i; only the first i slots
     * belong to the list.
     */
    public ImmutableArrayList(int i, Object[] objArr) {
        this.elements = objArr;
        this.count = i;
    }

    @Override
    public final int size() {
        return this.count;
    }

    // Copies the backing elements into the given array and returns how many were copied.
    @Override
    public final int copyInto(Object[] objArr) {
        int length = this.count;
        // The target array must hold at least count slots from index 0, or arraycopy throws.
        System.arraycopy(this.elements, 0, objArr, 0, length);
        return length;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int length() {
        return this.count;
    }

    @Override
    public final Object get(int i) {
        // Bounds are checked against count rather than the array length, so slots past count are
        // never read; a null slot makes get throw.
        IndexChecks.checkElementIndex(i, this.count);
        Object element = this.elements[i];
        Objects.requireNonNull(element);
        return element;
    }
}
