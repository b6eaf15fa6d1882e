package dralalio.launcher.theming.sharing;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.launcher.HashUtil;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.launcher.Font;
import app.launcher.StringConcat;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Arrays;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.BooleanSerializer;

/**
 * A shared-theme font whose file bytes travel inline. It is serialized as "file" with elements
 * name, data and hybrid, at indices 0, 1 and 2.
 */
public final class SharedTheme$Font$File implements Font {
    public static final Companion Companion = new Companion();
    public final String fontName;
    public final byte[] fontData;
    public final boolean hybridMode;

    /**
     * Used by the deserializer. In seen, bit 1 marks name, bit 2 data and bit 4 hybrid. Only 7
     * passes, so seen = 5 (data absent) is reported through throwMissingFields.
     */
    public SharedTheme$Font$File(int seen, String fontName, byte[] fontData, boolean hybridMode) {
        // all three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.fontName = fontName;
        this.fontData = fontData;
        this.hybridMode = hybridMode;
    }

    /**
     * Direct construction with no presence check. Parameter order (name, hybrid, data) differs
     * from field and element order, so match arguments by type.
     */
    public SharedTheme$Font$File(String fontName, boolean hybridMode, byte[] fontData) {
        this.fontName = fontName;
        this.fontData = fontData;
        this.hybridMode = hybridMode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact-class match rather than instanceof. Since the class is final, both give the same
        // result.
        Class otherClass = object != null ? object.getClass() : null;
        if (!SharedTheme$Font$File.class.equals(otherClass)) {
            return false;
        }
        SharedTheme$Font$File file = (SharedTheme$Font$File) object;
        if (hybridMode != file.hybridMode) {
            return false;
        }
        if (!Intrinsics.areEqual(fontName, file.fontName)) {
            return false;
        }
        // byte[] equality is by reference, so contents are compared. Arrays.equals also treats two
        // null arrays as equal.
        if (!Arrays.equals(fontData, file.fontData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result = (hybridMode ? 1231 : 1237) * 31;
        int combined = HashUtil.combine(fontName, result, 31);
        // Content-based hash, consistent with the Arrays.equals check in equals. A null array
        // hashes to 0.
        return Arrays.hashCode(fontData) + combined;
    }

    @Override
    public final String toString() {
        // Lists every byte, so the text grows with the size of the font file.
        String dataText = Arrays.toString(fontData);
        return StringConcat.builder("File(fontName=", fontName, ", fontData=", dataText,
                ", hybridMode=").append(hybridMode).append(")").toString();
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element order here fixes the indices used by childSerializers, deserialize,
            // serialize and the seen bits. Reordering any one of them means reordering all.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("file", INSTANCE, 3);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("data", false);
            // This annotation sits between "data" and "hybrid". Keep it in that position when
            // adding elements.
            generatedDescriptor.pushAnnotation(new SerialAnnotation());
            generatedDescriptor.addElement("hybrid", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Must stay in descriptor index order: string, bytes, boolean.
            return new KSerializer[]{StringSerializer.INSTANCE, ByteArraySerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public SharedTheme$Font$File deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder decoderBeginStructure = decoder.beginStructure(serialDescriptor);
            String fontName = null;
            byte[] fontData = null;
            boolean hybridMode = false;
            int seen = 0;
            boolean shouldContinue = true;
            // Elements may arrive in any order until -1 ends the structure. A repeated index
            // overwrites the earlier value, and any index above 2 throws UnknownFieldException.
            while (shouldContinue) {
                int index = decoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    shouldContinue = false;
                    continue;
                }
                if (index == 0) {
                    fontName = decoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The current array is passed as the previous value of a repeated data
                    // element.
                    fontData = (byte[]) decoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, ByteArraySerializer.INSTANCE, fontData);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    hybridMode = decoderBeginStructure.decodeBooleanElement(serialDescriptor, 2);
                    seen |= 4;
                }
            }
            decoderBeginStructure.endStructure(serialDescriptor);
            // Missing elements are detected only here, after the whole structure has been read.
            return new SharedTheme$Font$File(seen, fontName, fontData, hybridMode);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, SharedTheme$Font$File value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Always writes all three elements, in index order.
            output.encodeStringElement(serialDescriptor, 0, value.fontName);
            output.encodeSerializableElement(serialDescriptor, 1, ByteArraySerializer.INSTANCE, value.fontData);
            output.encodeBooleanElement(serialDescriptor, 2, value.hybridMode);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SharedTheme$Font$File) value);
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
