package dralalio.launcher.theming.sharing;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.launcher.Font;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.StringConcat;

/**
 * A font referenced only by id. It is serialized as "builtin" with a single element, "id", at
 * index 0.
 */
public final class SharedTheme$Font$Niagara implements Font {
    public static final Companion Companion = new Companion();
    public final String fontId;

    public SharedTheme$Font$Niagara(String fontId) {
        this.fontId = fontId;
    }

    /**
     * Used by the deserializer. Bit 1 of seen marks the id, and anything without it goes to
     * throwMissingFields. Unlike File, seen comes last in the parameter list here.
     */
    public SharedTheme$Font$Niagara(String fontId, int seen) {
        // the id field is required
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.fontId = fontId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Uses instanceof where File compares exact classes. Because this class is final, the
        // outcome is the same.
        if (!(object instanceof SharedTheme$Font$Niagara)) {
            return false;
        }
        SharedTheme$Font$Niagara niagara = (SharedTheme$Font$Niagara) object;
        if (!Intrinsics.areEqual(fontId, niagara.fontId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return fontId.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat("Niagara(fontId=", fontId, ")");
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("builtin", INSTANCE, 1);
            generatedDescriptor.addElement("id", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public SharedTheme$Font$Niagara deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder decoderBeginStructure = decoder.beginStructure(serialDescriptor);
            String fontId = null;
            int seen = 0;
            boolean shouldContinue = true;
            // Reads until -1. A repeated id keeps the last value decoded.
            while (shouldContinue) {
                int index = decoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    shouldContinue = false;
                    continue;
                }
                // Index 0 is the only element, so any other index throws.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                fontId = decoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                // Plain assignment is enough because there is only one bit to set.
                seen = 1;
            }
            decoderBeginStructure.endStructure(serialDescriptor);
            // A structure with no id leaves seen at 0, which the constructor rejects.
            return new SharedTheme$Font$Niagara(fontId, seen);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, SharedTheme$Font$Niagara value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Always writes the id, even when it is an empty string.
            output.encodeStringElement(serialDescriptor, 0, value.fontId);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SharedTheme$Font$Niagara) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
