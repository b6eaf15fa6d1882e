package dralalio.launcher.theming.sharing;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.launcher.IconPack;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import app.launcher.ProviderFactory;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.launcher.SerializerUtils;
import kotlinx.serialization.internal.StringSerializer;
import app.launcher.ThemeSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Icon pack chosen by a string identifier, plus icon size and shape. It is serialized under the
 * name "builtin" with elements id, size and shape.
 */
public final class SharedTheme$IconPack$Niagara implements IconPack {
    public final String identifier;
    public final int iconSizePercent;
    public final ThemeSerializer iconShape;
    public static final Companion Companion = new Companion();
    // Lazily created element serializers; only the shape element needs one.
    public static final Lazy[] lazySerializers = {null, null, LazyFactory.lazy(2, new ProviderFactory(28))};

    // Used by the serializer; all three elements are required.
    public SharedTheme$IconPack$Niagara(int seenMask, String identifier, int iconSizePercent, ThemeSerializer iconShape) {
        // Each element sets one bit (id 1, size 2, shape 4), so all three give 7. A mask of 5, for
        // example, means size was never read.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns, so the fields are never assigned from incomplete
            // input.
            throw null;
        }
        this.identifier = identifier;
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    /**
     * Direct construction for code, with no presence check.
     */
    public SharedTheme$IconPack$Niagara(String identifier, int iconSizePercent, ThemeSerializer iconShape) {
        this.identifier = identifier;
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    public final int iconSizePercent() {
        return this.iconSizePercent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedTheme$IconPack$Niagara)) {
            return false;
        }
        SharedTheme$IconPack$Niagara other = (SharedTheme$IconPack$Niagara) obj;
        // The identifier is compared by value but the shape by reference identity.
        if (!SerializerUtils.areEqual(this.identifier, other.identifier) || this.iconSizePercent != other.iconSizePercent || this.iconShape != other.iconShape) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Must agree with equals, so it uses the same three fields. Example: identifier hash h and
        // size 100 give (h*31+100)*31 plus the shape hash. A null identifier or shape throws here.
        return this.iconShape.hashCode() + (((this.identifier.hashCode() * 31) + this.iconSizePercent) * 31);
    }

    public final ThemeSerializer iconShape() {
        return this.iconShape;
    }

    @Override
    public final String toString() {
        return "Niagara(identifier=" + this.identifier + ", iconSizePercent=" + this.iconSizePercent + ", iconShape=" + this.iconShape + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Element order fixes the indices 0..2 that the decode loop and mask bits rely on. All
            // three are marked non-optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("builtin", INSTANCE, 3);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("size", false);
            generatedDescriptor.addElement("shape", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = SharedTheme$IconPack$Niagara.lazySerializers;
            // Must list serializers in the same order as the descriptor's elements.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) lazySerializers[2].getValue()};
        }

        @Override
        public final SharedTheme$IconPack$Niagara deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = SharedTheme$IconPack$Niagara.lazySerializers;
            String identifier = null;
            ThemeSerializer iconShape = null;
            boolean reading = true;
            int seenMask = 0;
            int iconSizePercent = 0;
            // Elements may arrive in any order; -1 ends the structure.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    identifier = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    iconSizePercent = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    // The shape decoded so far is passed as the previous value, so a repeated
                    // shape element is decoded on top of the earlier one.
                    iconShape = (ThemeSerializer) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), iconShape);
                    seenMask |= 4;
                } else {
                    // Any index outside 0..2 aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Goes through the mask constructor so a missing element fails instead of leaving null
            // or 0.
            return new SharedTheme$IconPack$Niagara(seenMask, identifier, iconSizePercent, iconShape);
        }

        public final void serialize(Encoder encoder, SharedTheme$IconPack$Niagara niagara) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = SharedTheme$IconPack$Niagara.lazySerializers;
            // All three elements are always written, in index order.
            compositeEncoder.encodeStringElement(serialDescriptor, 0, niagara.identifier);
            compositeEncoder.encodeIntElement(serialDescriptor, 1, niagara.iconSizePercent);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), niagara.iconShape);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface; any other type throws ClassCastException.
            serialize(encoder, (SharedTheme$IconPack$Niagara) obj);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
