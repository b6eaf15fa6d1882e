/*
 * Wraps one map, serialized under the required key "values", which RevenueTracker reads as a
 * lookup from app user id to a per-event map of Money. The nested $serializer uses a one-element
 * descriptor whose element serializer is built lazily on first use. deserialize gathers the
 * element into a bit mask and hands it to the constructor. The constructor throws if "values"
 * never appeared, so every decoded instance has the map set. Equality, hashing and text all come
 * from that single map.
 */
package dralalio.launcher.analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.launcher.SerializerProvider;
import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class KeyEventRevenueMap {
    public static final Companion Companion = new Companion();
    /**
     * One lazily created serializer for the whole map at index 0; childSerializers, serialize and
     * deserialize all read it through getValue, so it is built at most once for all of them.
     */
    public static final Lazy[] valueSerializers = {LazyFactory.create(2,
            new SerializerProvider(20))};
    public final Map values;

    /**
     * Called by the deserializer with the mask of seen elements; for example an empty object gives
     * seen = 0, so 1 != 0 and a missing-field error is thrown.
     */
    public KeyEventRevenueMap(int seen, Map values) {
        // bit 0 marks the required "values" field
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.values = values;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyEventRevenueMap)) {
            return false;
        }
        KeyEventRevenueMap map = (KeyEventRevenueMap) other;
        if (!Intrinsics.areEqual(this.values, map.values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // values is dereferenced directly here, so hashing relies on the constructor having stored
        // a non-null map.
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        // The text labels the map as internalMap even though its serialized key is "values", so
        // log output and encoded data use different names.
        return "KeyEventRevenueMap(internalMap=" + this.values + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "dralalio.launcher.analytics.KeyEventRevenueMap", INSTANCE, 1);

            // The single element is marked required, which is why the constructor checks bit 0.
            generatedDescriptor.addElement("values", false);

            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) KeyEventRevenueMap.valueSerializers[0].getValue()};
        }

        public final void serialize(Encoder encoder, KeyEventRevenueMap value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);

            // There is no shouldEncodeElementDefault check because the required map is always
            // written.
            output.encodeSerializableElement(serialDesc, 0, (KSerializer) KeyEventRevenueMap.valueSerializers[0].getValue(),
                    value.values);
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (KeyEventRevenueMap) value);
        }

        @Override
        public final KeyEventRevenueMap deserialize(Decoder decoder) {
            Object temp = null;
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Lazy[] serializers = KeyEventRevenueMap.valueSerializers;
            int i = 0;
            boolean cont = true;
            while (cont) {
                int index = input.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index == 0) {
                        Object temp2 = temp;
                        // The previous temp is passed back in, so if "values" appears twice the
                        // serializer receives the earlier result as its old value.
                        temp = input.decodeSerializableElement(serialDesc, 0, (KSerializer) serializers[0].getValue(), (Object) temp2);
                        i |= 1;
                    } else {
                        // Only index 0 exists, so any other reported index is an error.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    cont = false;
                }
            }
            input.endStructure(serialDesc);
            // The raw mask goes to the constructor, which does the missing-field check rather than
            // this loop.
            return new KeyEventRevenueMap(i, (Map) temp);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
