package app.launcher;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializes a collection element by element with elementSerializer; decoding fills a builder
 * which toList turns into the result.
 */
public abstract class CollectionSerializerBase implements KSerializer {
    public final KSerializer elementSerializer;

    public CollectionSerializerBase(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    public abstract Object emptyBuilder();

    public abstract Iterator collectionIterator(Object collection);

    public abstract int collectionSize(Object collection);

    public abstract Object toBuilder(Object collection);

    public abstract int builderSize(Object builder);

    public abstract Object toList(Object builder);

    public abstract void insert(int offset, Object builder, Object element);

    @Override
    public void serialize(Encoder encoder, Object value) {
        SerialDescriptor descriptor = getDescriptor();
        int size = collectionSize(value);
        CompositeEncoder composite = encoder.beginCollection(descriptor, size);
        Iterator iterator = collectionIterator(value);
        for (int i = 0; i < size; i++) {
            composite.encodeSerializableElement(descriptor, i, elementSerializer, iterator.next());
        }
        composite.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        Object builder = emptyBuilder();
        int start = builderSize(builder);
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        if (composite.decodeSequentially()) {
            int size = composite.decodeCollectionSize(descriptor);
            for (int i = 0; i < size; i++) {
                insert(start + i, builder, composite.decodeSerializableElement(descriptor, start + i, elementSerializer, null));
            }
        } else {
            int index;
            while ((index = composite.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE) {
                insert(start + index, builder, composite.decodeSerializableElement(descriptor, start + index, elementSerializer, null));
            }
        }
        composite.endStructure(descriptor);
        return toList(builder);
    }
}
