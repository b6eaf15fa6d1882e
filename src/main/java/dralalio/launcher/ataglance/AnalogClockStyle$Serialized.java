/*
 * Holds an analog-clock entry for the at-a-glance area and its kotlinx.serialization form. The
 * class stores a label, info and an int style. Its nested $serializer writes these as the elements
 * "uuid", "info" and "style" of a structure named "analog_clock", wrapping the style in
 * ClockStyleValue on write and unwrapping it on read. Decoding records which elements arrived in a
 * bitmask and passes it to the synthetic constructor, which rejects a record missing any of the
 * three. descriptor() reports the same "analog_clock" name with the style as its variant.
 */
package dralalio.launcher.ataglance;

import app.launcher.AtAGlanceStyle;
import app.launcher.AtAGlanceTextStyle;
import common.ClockStyleValue;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.launcher.LauncherHelpers;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.launcher.SerializerUtils;
import kotlinx.serialization.internal.StringSerializer;

import dralalio.launcher.ataglance.clock.AnalogClockView$Style$$serializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Value type: equals and hashCode both cover label, info and style, so two entries with the same
 * three values compare equal.
 */
public final class AnalogClockStyle$Serialized implements AtAGlanceTextStyle {
    public static final Companion Companion = new Companion();
    public final String label;
    public final AtAGlanceInfo info;
    public final int style;

    /**
     * Direct constructor; its argument order is style, info, label, unlike the serialized element
     * order uuid, info, style.
     */
    public AnalogClockStyle$Serialized(int style, AtAGlanceInfo info, String label) {
        this.label = label;
        this.info = info;
        this.style = style;
    }

    /**
     * Called by deserialize with the seen mask, where bit 0 is uuid, bit 1 info and bit 2 style.
     * For example, a record with uuid and style but no info gives seen = 1 | 4 = 5, and 5 & 7 is
     * not 7, so the missing-field exception is raised against the descriptor.
     */
    public AnalogClockStyle$Serialized(int seen0, String label, AtAGlanceInfo info, ClockStyleValue clockStyleValue) {
        // All three fields (bits 0..2) must have been decoded.
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.label = label;
        this.info = info;
        this.style = clockStyleValue.value;
    }

    @Override
    public final boolean isEnabled() {
        // Visibility is decided by the shared helper, which receives this whole entry.
        return LauncherHelpers.isClockVisible(this);
    }

    /** The label is stored under "uuid", so it is the style's uuid. */
    @Override
    public final String getUuid() {
        return this.label;
    }

    /** The variant is the clock's int style. */
    @Override
    public final AtAGlanceStyle.Descriptor descriptor() {
        // The variant is the style's decimal text, so style 1 gives "1"; no extra parameters are
        // passed.
        return new AtAGlanceStyle.Descriptor("analog_clock", String.valueOf(this.style), java.util.Collections.emptyMap());
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalogClockStyle$Serialized)) {
            return false;
        }
        AnalogClockStyle$Serialized serialized = (AnalogClockStyle$Serialized) other;
        if (!SerializerUtils.areEqual(this.label, serialized.label)) {
            return false;
        }
        if (!SerializerUtils.areEqual(this.info, serialized.info)) {
            return false;
        }
        return this.style == serialized.style;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order label, info, style with the 31 multiplier; label hash
        // 2, info hash 3 and style 1 give (62 + 3) * 31 + 1 = 2016, and large values wrap on int
        // overflow. Label and info are dereferenced here, so both must be non-null.
        int result = this.label.hashCode() * 31;
        return (this.info.hashCode() + result) * 31 + this.style;
    }

    @Override
    public final AtAGlanceInfo getInfo() {
        return this.info;
    }

    @Override
    public final String toString() {
        // The style is printed through ClockStyleValue's formatter instead of as a raw int.
        String styleText = ClockStyleValue.toString(this.style);
        return LauncherHelpers.appendBoth(new StringBuilder("Serialized(uuid=")
                .append(this.label).append(", info=").append(this.info).append(", style="), styleText, ")");
    }

    /**
     * Stateless singleton; its descriptor is built once in the static initializer and shared by
     * every encode and decode.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // This element order fixes indices 0, 1 and 2 for deserialize, serialize and the seen
            // bits; none is optional, so all three are required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("analog_clock", INSTANCE, 3);
            generatedDescriptor.addElement("uuid", false);
            generatedDescriptor.addElement("info", false);
            generatedDescriptor.addElement("style", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Child serializers in descriptor order: a string for uuid, the info serializer, and
            // the clock-style serializer for the wrapped int.
            return new KSerializer[]{StringSerializer.INSTANCE, AtAGlanceInfo.Companion.serializer(),
                    AnalogClockView$Style$$serializer.INSTANCE};
        }

        @Override
        public final AnalogClockStyle$Serialized deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            String str = null;
            AtAGlanceInfo atAGlanceInfo = null;
            ClockStyleValue clockStyleValue = null;
            int reading = 1;
            int seen = 0;
            // Loops until decodeElementIndex returns -1, the decoder's done marker. Elements may
            // come in any order; a repeated element overwrites the earlier value, and for the two
            // serializable elements the earlier object is passed in as the old value.
            while (reading != 0) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                // The descriptor has three elements, so any index outside 0..2 is
                                // rejected.
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                            clockStyleValue = (ClockStyleValue) beginStructure.decodeSerializableElement(descriptor2, 2,
                                    AnalogClockView$Style$$serializer.INSTANCE, clockStyleValue);
                            seen |= 4;
                            continue;
                        }
                        atAGlanceInfo = (AtAGlanceInfo) beginStructure.decodeSerializableElement(descriptor2, 1,
                                AtAGlanceInfo.Companion.serializer(), atAGlanceInfo);
                        seen |= 2;
                        continue;
                    }
                    str = beginStructure.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            // The structure is ended before construction, so a missing-field exception is raised
            // only after the whole input structure has been consumed.
            beginStructure.endStructure(descriptor2);
            return new AnalogClockStyle$Serialized(seen, str, atAGlanceInfo, clockStyleValue);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AnalogClockStyle$Serialized serialized) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // Writes the elements in index order; the int style is boxed in a ClockStyleValue so
            // the clock-style serializer can encode it.
            output.encodeStringElement(descriptor2, 0, serialized.label);
            output.encodeSerializableElement(descriptor2, 1, AtAGlanceInfo.Companion.serializer(), serialized.info);
            AnalogClockView$Style$$serializer styleSerializer = AnalogClockView$Style$$serializer.INSTANCE;
            int style = serialized.style;
            output.encodeSerializableElement(descriptor2, 2, styleSerializer, new ClockStyleValue(style));
            output.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped KSerializer entry point; it casts and forwards, so a value of any other type
            // fails with ClassCastException.
            serialize(encoder, (AnalogClockStyle$Serialized) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the singleton so callers can get the KSerializer for this class without
            // naming the nested type.
            return $serializer.INSTANCE;
        }
    }
}
