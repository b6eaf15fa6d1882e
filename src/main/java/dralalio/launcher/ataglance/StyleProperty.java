package dralalio.launcher.ataglance;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A style's colour override (AtAGlanceColorOverride) as the saved styles store it: the palette
 * colour by its index.
 */
public final class StyleProperty {
    public static final Companion Companion = new Companion();

    private StyleProperty() {
    }

    public static final class Companion {
        public final KSerializer<AtAGlanceColorOverride> serializer() {
            return ColorOverrideSerializer.INSTANCE;
        }
    }

    /** Writes a palette colour override as its index and reads it back. */
    public static final class ColorOverrideSerializer implements KSerializer<AtAGlanceColorOverride> {
        public static final ColorOverrideSerializer INSTANCE = new ColorOverrideSerializer();
        private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("dralalio.launcher.ataglance.AtAGlanceStyleColor", PrimitiveKind.INT.INSTANCE);

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AtAGlanceColorOverride value) {
            if (!(value instanceof AtAGlanceStyleColor$PaletteColor)) {
                throw new IllegalArgumentException("Not a palette colour: " + value);
            }
            encoder.encodeInt(((AtAGlanceStyleColor$PaletteColor) value).index);
        }

        @Override
        public AtAGlanceColorOverride deserialize(Decoder decoder) {
            return new AtAGlanceStyleColor$PaletteColor(decoder.decodeInt());
        }
    }
}
