/*
 * Serializes lists through kotlinx.serialization, using an ArrayList both as the decoding builder
 * and as the final result, while the supplied element serializer handles each element.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListClassDesc;

public final class ArrayListSerializer2 extends CollectionSerializerBase {
    public final ArrayListClassDesc listDescriptor;

    public ArrayListSerializer2(KSerializer elementSerializer) {
        super(elementSerializer);
        // The list descriptor wraps the element descriptor, so the format sees a list of that
        // element type.
        listDescriptor = new ArrayListClassDesc(elementSerializer.getDescriptor());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return listDescriptor;
    }

    @Override
    public final Object emptyBuilder() {
        return new ArrayList<Object>();
    }

    @Override
    public final Iterator collectionIterator(Object collection) {
        return ((Collection<?>) collection).iterator();
    }

    @Override
    public final int collectionSize(Object collection) {
        return ((Collection<?>) collection).size();
    }

    @Override
    public final Object toBuilder(Object collection) {
        // The existing collection is copied into the builder here; decoding starts from
        // that copy.
        return new ArrayList<Object>((Collection<?>) collection);
    }

    @Override
    public final int builderSize(Object builder) {
        return ((ArrayList<?>) builder).size();
    }

    @Override
    public final Object toList(Object builder) {
        // The builder is returned as is, so the decoded list is the same ArrayList that was
        // filled.
        return (ArrayList<?>) builder;
    }

    /**
     * Adds at offset and shifts later elements right, and an offset beyond the current size throws
     * IndexOutOfBoundsException.
     */
    @Override
    public final void insert(int offset, Object builder, Object element) {
        ((ArrayList<Object>) builder).add(offset, element);
    }
}
