package dralalio.launcher.theming.sharing;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.launcher.IconPack;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.launcher.SerializerProvider;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.ThemeSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Icon pack with size and shape only, serialized under the name "system" with elements size and
 * shape.
 */
public final class SharedTheme$IconPack$System implements IconPack {
    public final int iconSizePercent;
    public final ThemeSerializer iconShape;
    public static final Companion Companion = new Companion();
    // Lazily created element serializers; only the shape element needs one.
    public static final Lazy[] lazySerializers = {null, LazyFactory.lazy(2, new SerializerProvider(0))};

    // Used by the serializer; both elements are required.
    public SharedTheme$IconPack$System(int seenMask, int iconSizePercent, ThemeSerializer iconShape) {
        // Size sets bit 1 and shape bit 2, so both give 3. A mask of 1 means shape was never read.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns, so the fields are never assigned from incomplete
            // input.
            throw null;
        }
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    /**
     * Direct construction for code, with no presence check.
     */
    public SharedTheme$IconPack$System(int iconSizePercent, ThemeSerializer iconShape) {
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
        if (!(obj instanceof SharedTheme$IconPack$System)) {
            return false;
        }
        SharedTheme$IconPack$System other = (SharedTheme$IconPack$System) obj;
        // Shape is compared by reference identity.
        if (this.iconSizePercent != other.iconSizePercent || this.iconShape != other.iconShape) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals. Example: size 100 gives 3100 plus the shape hash. A null
        // shape throws here.
        return this.iconShape.hashCode() + (this.iconSizePercent * 31);
    }

    public final ThemeSerializer iconShape() {
        return this.iconShape;
    }

    @Override
    public final String toString() {
        return "System(iconSizePercent=" + this.iconSizePercent + ", iconShape=" + this.iconShape + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Indices 0 (size) and 1 (shape) here must match the decode loop and mask bits.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("system", INSTANCE, 2);
            generatedDescriptor.addElement("size", false);
            generatedDescriptor.addElement("shape", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = SharedTheme$IconPack$System.lazySerializers;
            // Order must match the descriptor's elements.
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) lazySerializers[1].getValue()};
        }

        @Override
        public final SharedTheme$IconPack$System deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = SharedTheme$IconPack$System.lazySerializers;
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
                    iconSizePercent = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    // A repeated shape element is decoded with the earlier value passed in.
                    iconShape = (ThemeSerializer) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), iconShape);
                    seenMask |= 2;
                } else {
                    // Any index other than 0 or 1 aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Goes through the mask constructor so a missing element fails.
            return new SharedTheme$IconPack$System(seenMask, iconSizePercent, iconShape);
        }

        public final void serialize(Encoder encoder, SharedTheme$IconPack$System system) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = SharedTheme$IconPack$System.lazySerializers;
            // Both elements are always written, in index order.
            compositeEncoder.encodeIntElement(serialDescriptor, 0, system.iconSizePercent);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), system.iconShape);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface; any other type throws ClassCastException.
            serialize(encoder, (SharedTheme$IconPack$System) obj);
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
