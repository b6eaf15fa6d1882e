/*
 * Base for read-only collections whose subclasses supply size, element copying and optionally a
 * backing array range. add, addAll, remove, removeAll, retainAll and clear all throw
 * UnsupportedOperationException. toArray either copies the backing range or fills an array through
 * fillArray.
 */
package app.launcher;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;

public abstract class ObjectArrayCollection extends AbstractCollection implements Serializable, Collection {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract int fillArray(Object[] array);

    /**
     * When non-null, toArray copies its range from startIndex() to endIndex() instead of calling
     * fillArray; null makes toArray allocate a new array.
     */
    public abstract Object[] backingArray();

    public abstract int startIndex();

    public abstract int endIndex();

    public abstract boolean isContiguous();

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void forEach(Consumer consumer) {
        super.forEach(consumer);
    }

    @Override
    public Stream parallelStream() {
        return super.parallelStream();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(java.util.Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        return super.removeIf(predicate);
    }

    @Override
    public final boolean retainAll(java.util.Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public Stream stream() {
        return super.stream();
    }

    @Override
    public final Object[] toArray() {
        // Passing the shared empty array sends any non-empty collection to the allocating path,
        // while an empty one gets EMPTY_ARRAY itself back.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public Object[] toArray(IntFunction function) {
        return super.toArray(function);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Objects.requireNonNull(array);
        int size = size();

        if (array.length < size) {
            Object[] array2 = backingArray();
            if (array2 != null)
                return Arrays.copyOfRange(array2, startIndex(), endIndex(), array.getClass());
            // Shrinking to length 0 first makes the new array all nulls of the caller's component
            // type: a String[2] with size 3 becomes String[0], then a String[3] of nulls.
            if (array.length != 0)
                array = Arrays.copyOf(array, 0);
            array = Arrays.copyOf(array, size);
        } else if (array.length > size) {
            // Marks the end for the caller: size 2 into a length-5 array sets index 2 to null and
            // leaves indices 3 and 4 untouched.
            array[size] = null;
        }

        fillArray(array);
        return array;
    }
}
