/*
 * Holds an event name and an optional map of parameters, and reads and writes them with
 * kotlinx.serialization. The nested $serializer keeps a two-element descriptor. Decoding takes
 * elements in whatever order the decoder reports them and sets one bit in a mask for each element
 * it sees. It then passes the mask to the constructor, which rejects a missing eventName and sets
 * parameters to null when absent. The map's serializer sits in a shared lazy array and is only
 * resolved when a serializer method first calls getValue.
 */
package dralalio.launcher.analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.launcher.SerializerFactory;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class FirebaseEventValidator$EventDto {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 is null because eventName always uses the fixed StringSerializer; only slot 1 holds a
     * lazily built serializer for the parameters map, and childSerializers, serialize and
     * deserialize all read it at index 1.
     */
    public static final Lazy[] parameterSerializers = {null,
            LazyFactory.create(2, new SerializerFactory(27))};
    public final String eventName;
    /**
     * Null whenever the input had no "parameters" element, because the constructor discards the
     * passed map unless bit 1 of the mask is set.
     */
    public final Map parameters;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "dralalio.launcher.analytics.FirebaseEventValidator.EventDto", INSTANCE, 2);

            // The order of addElement calls fixes the indices 0 and 1 used by every encode and
            // decode call below; the boolean marks an element optional, so only "parameters" may
            // be absent from input.
            generatedDescriptor.addElement("eventName", false);
            generatedDescriptor.addElement("parameters", true);

            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = FirebaseEventValidator$EventDto.parameterSerializers;
            // The map serializer is wrapped with getNullable so a null parameters value can be
            // described and written as an explicit null.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(
                    (KSerializer) serializers[1].getValue())};
        }

        public final void serialize(Encoder encoder, FirebaseEventValidator$EventDto value) {
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Lazy[] serializers = FirebaseEventValidator$EventDto.parameterSerializers;

            // eventName is always written first at index 0 with no default check, since it is a
            // required element.
            output.encodeStringElement(serialDesc, 0, value.eventName);
            // the optional map is written only when it is set or defaults are encoded
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.parameters != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, (KSerializer) serializers[1].getValue(),
                        value.parameters);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; passing anything other than an EventDto
            // fails with ClassCastException.
            serialize(encoder, (FirebaseEventValidator$EventDto) value);
        }

        @Override
        public final FirebaseEventValidator$EventDto deserialize(Decoder decoder) {
            Object temp = null;
            String str = null;
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Lazy[] serializers = FirebaseEventValidator$EventDto.parameterSerializers;
            int i = 0;
            boolean cont = true;
            while (cont) {
                // decodeElementIndex returns -1 once the structure has no more elements, which
                // ends the loop.
                int index = input.decodeElementIndex(serialDesc);
                if (index != -1) {
                    if (index == 0) {
                        str = input.decodeStringElement(serialDesc, 0);
                        i |= 1;
                    } else if (index == 1) {
                        // The current value of temp is handed in as the previous value, so a
                        // repeated "parameters" key goes back through the same serializer.
                        temp = input.decodeNullableSerializableElement(serialDesc, 1, (KSerializer) serializers[1].getValue(), (Object) temp);
                        i |= 2;
                    } else {
                        // Any index other than 0 or 1 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    cont = false;
                }
            }
            input.endStructure(serialDesc);
            // The mask i records what was seen, for example eventName alone gives 1, both gives 3,
            // and parameters alone gives 2, which the constructor rejects.
            return new FirebaseEventValidator$EventDto(i, str, (Map) temp);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no type-argument serializers to
            // report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Every caller gets the same serializer instance, whose descriptor is built once in
            // its static block.
            return $serializer.INSTANCE;
        }
    }

    public FirebaseEventValidator$EventDto(int seen, String eventName, Map parameters) {
        // bit 0 marks the required "eventName"; "parameters" is optional and defaults to null
        if (1 != (seen & 1)) {
            // The helper reports which required elements are absent and throws, so the throw on
            // the next line only closes the branch for the compiler.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.eventName = eventName;
        // With bit 1 clear, the map argument is ignored, so a decoded object without "parameters"
        // always ends up with null here.
        if ((seen & 2) == 0) {
            this.parameters = null;
            return;
        }
        this.parameters = parameters;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FirebaseEventValidator$EventDto)) {
            return false;
        }
        FirebaseEventValidator$EventDto dto = (FirebaseEventValidator$EventDto) other;
        if (!Intrinsics.areEqual(this.eventName, dto.eventName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parameters, dto.parameters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null parameters map adds 0; eventName is dereferenced directly, so it must be non-null
        // for hashing.
        return (this.eventName.hashCode() * 31) + (this.parameters != null ? this.parameters.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EventDto(eventName=" + this.eventName + ", parameters=" + this.parameters + ")";
    }
}
