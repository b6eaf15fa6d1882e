/*
 * Exposes an int array as a read-only collection of UnsignedInt values. Queries read the wrapped
 * array directly: size and isEmpty come from its length, contains unwraps an UnsignedInt's int
 * value and scans for it, and iteration and toArray go through an ArrayIterator over it. Every
 * mutating method throws UnsupportedOperationException.
 */
package app.launcher;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.CollectionToArray;

public final class UIntArray implements Collection, KMappedMarker {
    public final int[] storage;

    /**
     * Keeps the array reference itself, so later writes to that array show through this
     * collection.
     */
    public UIntArray(int[] storage) {
        this.storage = storage;
    }

    @Override
    public final boolean add(Object unsignedInt) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        // Only UnsignedInt elements can match: for storage {3, 7}, an UnsignedInt holding 7 is
        // found, while an Integer 7 gives false.
        if (!(element instanceof UnsignedInt))
            return false;
        return ArraysKt.contains(storage, ((UnsignedInt)element).value);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // An empty collection is contained trivially; otherwise the first element that is not an
        // UnsignedInt, or whose value is absent, ends the scan with false.
        if (elements.isEmpty())
            return true;

        Iterator<?> iterator = elements.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (!(element instanceof UnsignedInt) || !ArraysKt.contains(storage, ((UnsignedInt)element).value))
                return false;
        }

        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof UIntArray) {
            // areEqual falls back to the arrays' own equals, which is identity, so two instances
            // are equal only when they share one int[]; hashing by content still agrees with that.
            return Intrinsics.areEqual(storage, ((UIntArray)other).storage);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(storage);
    }

    @Override
    public final boolean isEmpty() {
        return storage.length == 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArrayIterator(6, storage);
    }

    @Override
    public final boolean remove(Object elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return storage.length;
    }

    @Override
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionToArray.toArray(this, array);
    }

    @Override
    public final String toString() {
        return "UIntArray(storage=" + Arrays.toString(storage) + ')';
    }
}
