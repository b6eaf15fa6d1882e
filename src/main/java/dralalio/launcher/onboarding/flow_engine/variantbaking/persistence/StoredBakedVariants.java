/*
 * Holds an app version number and a map of selections as a value object that kotlinx.serialization
 * can write and read, with the serializer reached through Companion.serializer(). Writing emits
 * the int as element "v" and the map as element "sel", using the map serializer held lazily in
 * selectionSerializers. Reading accepts the elements in whatever order the decoder yields them and
 * records each in a bit mask. The constructor then rejects the input unless both elements were
 * seen. equals, hashCode and toString cover both fields.
 */
package dralalio.launcher.onboarding.flow_engine.variantbaking.persistence;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import app.launcher.SerializerFactory2;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

// Persisted snapshot of the baked variant selections, tagged with the app version it was stored for.
public final class StoredBakedVariants {
    public static final Companion Companion = new Companion();

    /**
     * Index 0 stays null because the int field uses IntSerializer directly. Only index 1 is read,
     * by childSerializers, deserialize and serialize, so the map serializer is built on first use
     * and then shared.
     */
    public static final Lazy[] selectionSerializers = {null,
            LazyFactory.createLazy(2, new SerializerFactory2(6))};

    public final int appVersion;
    public final Map selections;

    // Used by the deserializer; the bits of "seen" mark which fields were read.
    public StoredBakedVariants(int seen, int appVersion, Map selections) {
        super();
        // Both elements are required, so mask 0b11 tests bits 0 and 1. For example, seen = 1 (only
        // "v" read) gives 1 != 3 and throws a missing-field exception for "sel".
        if (3 != (seen & 0b11)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0b11, $serializer.INSTANCE.getDescriptor());
            // The helper above throws, so this line is not reached; it ends the branch for Java's
            // definite-assignment rules on the final fields.
            throw null;
        }

        this.appVersion = appVersion;
        this.selections = selections;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StoredBakedVariants)) return false;
        StoredBakedVariants that = (StoredBakedVariants) other;
        return this.appVersion == that.appVersion
                && Intrinsics.areEqual(this.selections, that.selections);
    }

    @Override
    public final int hashCode() {
        // For example, appVersion 2 with an empty map (hash 0) gives 2 * 31 + 0 = 62.
        return appVersion * 31 + selections.hashCode();
    }

    @Override
    public final String toString() {
        return "StoredBakedVariants(appVersion=" + appVersion + ", selections=" + selections + ")";
    }

    public static final class Companion {
        /**
         * Returns the single shared serializer instance rather than creating a new one.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The array order must match the descriptor's element indices: 0 is the int, 1 is the
            // map.
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) selectionSerializers[1].getValue()};
        }

        @Override
        public final StoredBakedVariants deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder dec = decoder.beginStructure(desc);

            // Each decoded element ORs in its own bit: 1 for the version and 2 for the selections.
            int seen = 0;
            int appVersion = 0;
            boolean running = true;
            Map selections = null;

            while (running) {
                // -1 means no elements remain. Any index other than 0 or 1 is rejected below as an
                // unknown field.
                int idx = dec.decodeElementIndex(desc);
                if (idx == -1) {
                    running = false;
                } else if (idx == 0) {
                    appVersion = dec.decodeIntElement(desc, 0);
                    seen |= 1;
                } else if (idx == 1) {
                    // Passes the map read so far, if any, as the previous value for this element.
                    selections = (Map) dec.decodeSerializableElement(
                            desc, 1, (KSerializer) selectionSerializers[1].getValue(), selections);
                    seen |= 1 << 1;
                } else {
                    throw new UnknownFieldException(idx);
                }
            }

            dec.endStructure(desc);
            // Missing-field validation happens in the constructor, not in this loop.
            return new StoredBakedVariants(seen, appVersion, selections);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, StoredBakedVariants value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder enc = encoder.beginStructure(desc);

            // Both elements are written unconditionally, since neither is marked optional.
            enc.encodeIntElement(desc, 0, value.appVersion);
            enc.encodeSerializableElement(desc, 1, (KSerializer) selectionSerializers[1].getValue(), value.selections);

            enc.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; an argument of another type throws
            // ClassCastException.
            serialize(encoder, (StoredBakedVariants) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // The singleton is created before the descriptor because the descriptor takes it as
            // its owner. The names "v" and "sel" are the keys used in the stored form, and false
            // marks each as required.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
                    "dralalio.launcher.onboarding.flow_engine.variantbaking.persistence.StoredBakedVariants", serializer, 2);
            generated.addElement("v", false);
            generated.addElement("sel", false);
            descriptor = generated;
        }
    }
}
