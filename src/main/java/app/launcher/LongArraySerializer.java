/*
 * Serializes long arrays for kotlinx.serialization, using LongArrayHolder as the finished value
 * and LongArrayBuilder while decoding. Elements are read one at a time into the builder, and on
 * encode the first given number of longs are written, each with the shared long descriptor.
 */
package app.launcher;

import kotlinx.serialization.KSerializer;

public final class LongArraySerializer extends PrimitiveArraySerializer {
    public static final LongArraySerializer INSTANCE;

    static {
        // Elements use the long descriptor from LongSerializers.
        KSerializer kSerializer = LongSerializers.descriptor;
        INSTANCE = new LongArraySerializer(kSerializer);
    }

    public LongArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final Object empty() {
        long[] values = new long[0];
        return new LongArrayHolder(values);
    }

    @Override
    public final void setElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        LongArrayBuilder builder = (LongArrayBuilder) obj;
        long decoded = compositeDecoder.decodeElement(descriptor, i).decodeLong();
        // Capacity is ensured before the write at index size, which then advances size by one.
        ArrayHelper.ensureCapacity(builder);
        long[] array = builder.array;
        int size = builder.size;
        builder.size = size + 1;
        array[size] = decoded;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] values = ((LongArrayHolder) obj).values;
        LongArrayBuilder builder = new LongArrayBuilder();
        builder.array = values;
        builder.size = values.length;
        // The builder starts with size equal to the holder's length, so later elements are
        // appended after the existing ones.
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void writeFields(CompositeEncoder compositeEncoder, Object obj, int i) {
        long[] values = ((LongArrayHolder) obj).values;
        // Writes only the first i values, so i must not exceed the array's length.
        for (int index = 0; index < i; index++) {
            compositeEncoder.encodeElement(descriptor, index).encodeLong(values[index]);
        }
    }

    @Override
    public final int sizeOf(Object obj) {
        return ((LongArrayHolder) obj).values.length;
    }
}
