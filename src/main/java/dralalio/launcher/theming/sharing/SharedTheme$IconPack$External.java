package dralalio.launcher.theming.sharing;

import kotlin.jvm.internal.Intrinsics;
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
import kotlinx.serialization.internal.StringSerializer;
import app.launcher.ThemeSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * An icon pack taken from another package, with a size percentage and an icon shape. It is
 * serialized as "external" with elements package, size and shape.
 */
public final class SharedTheme$IconPack$External implements IconPack {
    public static final Companion Companion = new Companion();
    // only the shape element needs a lazily created serializer
    public static final Lazy[] lazySerializers = {null, null,
            LazyFactory.createLazy(2, new ProviderFactory(27))};
    public final String packageName;
    public final int iconSizePercent;
    public final ThemeSerializer iconShape;

    /**
     * Used by the deserializer. Bit 1 marks package, bit 2 size and bit 4 shape, and all three (7)
     * must be present.
     */
    public SharedTheme$IconPack$External(int seen, String packageName, int iconSizePercent, ThemeSerializer iconShape) {
        // all three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.packageName = packageName;
        // There is no range check, so any decoded int is kept as the percentage.
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    public SharedTheme$IconPack$External(String packageName, int iconSizePercent, ThemeSerializer iconShape) {
        this.packageName = packageName;
        this.iconSizePercent = iconSizePercent;
        this.iconShape = iconShape;
    }

    public final int getIconSizePercent() {
        return iconSizePercent;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SharedTheme$IconPack$External)) {
            return false;
        } else {
            SharedTheme$IconPack$External pack = (SharedTheme$IconPack$External) object;
            if (!Intrinsics.areEqual(packageName, pack.packageName)) {
                return false;
            } else if (iconSizePercent != pack.iconSizePercent) {
                return false;
            } else {
                // Shapes are compared by reference. Two distinct shape objects that are otherwise
                // alike make the packs unequal.
                return iconShape == pack.iconShape;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier combination. Field order affects the result, e.g. swapping size
        // and shape changes the hash.
        int result = packageName.hashCode();
        result = result * 31 + iconSizePercent;
        result = result * 31 + iconShape.hashCode();
        return result;
    }

    public final ThemeSerializer getIconShape() {
        return iconShape;
    }

    @Override
    public final String toString() {
        return "External(packageName=" + packageName + ", iconSizePercent=" + iconSizePercent + ", iconShape=" + iconShape + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("external", INSTANCE, 3);
            generatedDescriptor.addElement("package", false);
            generatedDescriptor.addElement("size", false);
            generatedDescriptor.addElement("shape", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] serializers = SharedTheme$IconPack$External.lazySerializers;
            // Index order must match the descriptor: string, int, then the lazily created shape
            // serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) serializers[2].getValue()};
        }

        @Override
        public SharedTheme$IconPack$External deserialize(Decoder decoder) {
            // Returns the same static descriptor that the File and Niagara serializers read
            // directly.
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder decoderBeginStructure = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = SharedTheme$IconPack$External.lazySerializers;
            String packageName = null;
            int iconSizePercent = 0;
            ThemeSerializer iconShape = null;
            boolean shouldContinue = true;
            int seen = 0;

            // Elements may arrive in any order until -1. A repeated index overwrites the earlier
            // value, and indices above 2 throw.
            while (shouldContinue) {
                int index = decoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    shouldContinue = false;
                } else if (index == 0) {
                    packageName = decoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    iconSizePercent = decoderBeginStructure.decodeIntElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }

                    // The current shape is passed as the previous value of a repeated shape
                    // element.
                    iconShape = (ThemeSerializer) decoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), iconShape);
                    seen |= 4;
                }
            }

            decoderBeginStructure.endStructure(serialDescriptor);
            // Missing elements are reported only here, after endStructure.
            return new SharedTheme$IconPack$External(seen, packageName, iconSizePercent, iconShape);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, SharedTheme$IconPack$External value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = SharedTheme$IconPack$External.lazySerializers;
            output.encodeStringElement(serialDescriptor, 0, value.packageName);
            // This int method takes the index first and the descriptor last, unlike the string and
            // serializable calls around it.
            output.encodeIntElement(serialDescriptor, 1, value.iconSizePercent);
            // Encodes with the same lazy serializer used for decoding, so both directions agree on
            // the shape format.
            output.encodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), value.iconShape);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SharedTheme$IconPack$External) value);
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
