/*
 * Holds the settings of a horizontal clock style as an immutable value: a uuid, an info object, a
 * font, text size and optional color override for the hours and for the minutes, and two offsets
 * for the minutes text. kotlinx.serialization reads and writes it under the serial name
 * "horizontal_clock". The nested $serializer, returned by Companion.serializer(), writes the ten
 * elements in fixed index order and reads them in any order, setting one bit per element it sees.
 * The checking constructor then rejects input missing any element. The nullable color overrides
 * use the serializers at indices 4 and 7 of lazySerializers, which the serializer's three main
 * methods all read.
 */
package dralalio.launcher.ataglance;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import app.launcher.AtAGlanceStyle;
import app.launcher.AtAGlanceTextStyle;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import app.launcher.LauncherHelpers;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.launcher.SerializerProvider;
import kotlinx.serialization.internal.StringSerializer;

import dralalio.launcher.text.RemoteFont;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * As an AtAGlanceTextStyle, the uuid serves as both id and label, and whether the clock is shown
 * is decided outside this class.
 */
public final class HorizontalClockStyle$Serialized implements AtAGlanceTextStyle {

    /**
     * Static handle for serializer() on the Kotlin side; serializer users go through it rather
     * than touching $serializer directly.
     */
    public static final Companion Companion = new Companion();

    // Lazily created serializers for the two nullable color overrides (elements 4 and 7)
    public static final Lazy[] lazySerializers = {null, null, null, null, LazyFactory.createLazy(2, new SerializerProvider(6)), null, null, LazyFactory.createLazy(2, new SerializerProvider(7)), null, null};
    public final String uuid;
    public final AtAGlanceInfo info;
    public final RemoteFont hoursFont;
    public final int hoursTextSizeDp;
    public final AtAGlanceColorOverride hoursTextColorOverride;
    public final RemoteFont minutesFont;
    public final int minutesTextSizeDp;
    public final AtAGlanceColorOverride minutesTextColorOverride;
    public final int minutesTextHorizontalOffsetDp;
    public final int minutesTextVerticalOffsetDp;

    /**
     * Used only by deserialization: seen holds bit 1<<i for each element i that was read, and the
     * values for unread elements are just the zero or null defaults from the decoding loop.
     */
    public HorizontalClockStyle$Serialized(int seen, String uuid, AtAGlanceInfo info, RemoteFont hoursFont, int hoursTextSizeDp, AtAGlanceColorOverride hoursTextColorOverride, RemoteFont minutesFont, int minutesTextSizeDp, AtAGlanceColorOverride minutesTextColorOverride, int minutesTextHorizontalOffsetDp, int minutesTextVerticalOffsetDp) {
        // All ten elements are declared non-optional, so all ten bits must be set, the mask being
        // 1023. If hours_text_color was absent, seen is 1023 - 16 = 1007, and 1007 & 1023 differs
        // from 1023, so the missing-field exception is thrown. An override that is null must still
        // be present explicitly.
        if ((seen & 0b11111111_11) != 0b11111111_11) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0b11111111_11, $serializer.INSTANCE.getDescriptor());
            // Ends this branch for Java's flow analysis, so the assignments below count as reached
            // only on valid input.
            throw null;
        }
        this.uuid = uuid;
        this.info = info;
        this.hoursFont = hoursFont;
        this.hoursTextSizeDp = hoursTextSizeDp;
        this.hoursTextColorOverride = hoursTextColorOverride;
        this.minutesFont = minutesFont;
        this.minutesTextSizeDp = minutesTextSizeDp;
        this.minutesTextColorOverride = minutesTextColorOverride;
        this.minutesTextHorizontalOffsetDp = minutesTextHorizontalOffsetDp;
        this.minutesTextVerticalOffsetDp = minutesTextVerticalOffsetDp;
    }

    @Override
    public final AtAGlanceStyle.Descriptor descriptor() {
        // The type key "horizontal_clock" matches the serial name given to the descriptor, so
        // renaming one without the other splits them.
        return new AtAGlanceStyle.Descriptor("horizontal_clock", null, java.util.Collections.emptyMap());
    }

    /**
     * Builds an instance with no presence check; both nullable overrides may be passed as null
     * here.
     */
    public HorizontalClockStyle$Serialized(String uuid, AtAGlanceInfo info, RemoteFont hoursFont, int hoursTextSizeDp, AtAGlanceColorOverride hoursTextColorOverride, RemoteFont minutesFont, int minutesTextSizeDp, AtAGlanceColorOverride minutesTextColorOverride, int minutesTextHorizontalOffsetDp, int minutesTextVerticalOffsetDp) {
        this.uuid = uuid;
        this.info = info;
        this.hoursFont = hoursFont;
        this.hoursTextSizeDp = hoursTextSizeDp;
        this.hoursTextColorOverride = hoursTextColorOverride;
        this.minutesFont = minutesFont;
        this.minutesTextSizeDp = minutesTextSizeDp;
        this.minutesTextColorOverride = minutesTextColorOverride;
        this.minutesTextHorizontalOffsetDp = minutesTextHorizontalOffsetDp;
        this.minutesTextVerticalOffsetDp = minutesTextVerticalOffsetDp;
    }

    /**
     * One shared stateless instance. Its descriptor is built once in the static block, and element
     * indices 0 to 9 must stay the same across descriptor, childSerializers, serialize and
     * deserialize.
     */
    public static final class $serializer implements GeneratedSerializer {

        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] lazies = HorizontalClockStyle$Serialized.lazySerializers;
            // Position i in this array is the serializer for element i. Slots 4 and 7 wrap the
            // lazily made color serializers with getNullable, so formats can see that these
            // elements accept null.
            return new KSerializer[]{StringSerializer.INSTANCE, AtAGlanceInfo.Companion.serializer(), RemoteFont.Companion.serializer(), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) lazies[4].getValue()), RemoteFont.Companion.serializer(), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) lazies[7].getValue()), IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No generic type parameters, so there is nothing to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public HorizontalClockStyle$Serialized deserialize(Decoder decoder) {
            boolean reading = true;
            SerialDescriptor descriptor = getDescriptor();
            // Every beginStructure is paired with the endStructure below; an exception from the
            // loop skips endStructure and passes straight out.
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Lazy[] lazies = HorizontalClockStyle$Serialized.lazySerializers;
            AtAGlanceColorOverride hoursTextColorOverride = null;
            String uuid = null;
            AtAGlanceInfo info = null;
            AtAGlanceColorOverride minutesTextColorOverride = null;
            RemoteFont hoursFont = null;
            RemoteFont minutesFont = null;
            int minutesTextSizeDp = 0;
            int minutesTextVerticalOffsetDp = 0;
            int hoursTextSizeDp = 0;
            int minutesTextHorizontalOffsetDp = 0;
            // Accumulates one bit per element read, using 1 << index; for example minutes_font at
            // index 5 sets 32.
            int seen = 0;
            // Formats may give elements in any order, so the loop runs until the decoder reports
            // -1, which means the structure is done, rather than reading ten times in sequence.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        uuid = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The value read so far is passed as the previous value, so if the same
                        // element appears twice the decoder sees the earlier one; the bit is set
                        // either way.
                        info = (AtAGlanceInfo) compositeDecoder.decodeSerializableElement(descriptor, 1, AtAGlanceInfo.Companion.serializer(), info);
                        seen |= 2;
                        break;
                    case 2:
                        hoursFont = (RemoteFont) compositeDecoder.decodeSerializableElement(descriptor, 2, RemoteFont.Companion.serializer(), hoursFont);
                        seen |= 4;
                        break;
                    case 3:
                        hoursTextSizeDp = compositeDecoder.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // The nullable decode allows an explicit null here, and that still counts
                        // as seen; element 7 is handled the same way.
                        hoursTextColorOverride = (AtAGlanceColorOverride) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, (KSerializer) lazies[4].getValue(), hoursTextColorOverride);
                        seen |= 16;
                        break;
                    case 5:
                        minutesFont = (RemoteFont) compositeDecoder.decodeSerializableElement(descriptor, 5, RemoteFont.Companion.serializer(), minutesFont);
                        seen |= 32;
                        break;
                    case 6:
                        minutesTextSizeDp = compositeDecoder.decodeIntElement(descriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        minutesTextColorOverride = (AtAGlanceColorOverride) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, (KSerializer) lazies[7].getValue(), minutesTextColorOverride);
                        seen |= 128;
                        break;
                    case 8:
                        minutesTextHorizontalOffsetDp = compositeDecoder.decodeIntElement(descriptor, 8);
                        seen |= 256;
                        break;
                    case 9:
                        minutesTextVerticalOffsetDp = compositeDecoder.decodeIntElement(descriptor, 9);
                        seen |= 512;
                        break;
                    default:
                        // An index beyond 9 means the descriptor and this switch disagree, and
                        // decoding stops with an exception naming that index.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Routes through the checking constructor, so a partial object is never returned.
            return new HorizontalClockStyle$Serialized(seen, uuid, info, hoursFont, hoursTextSizeDp, hoursTextColorOverride, minutesFont, minutesTextSizeDp, minutesTextColorOverride, minutesTextHorizontalOffsetDp, minutesTextVerticalOffsetDp);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, HorizontalClockStyle$Serialized self) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            Lazy[] lazies = HorizontalClockStyle$Serialized.lazySerializers;
            // Every element is written in index order, null overrides included. Because the
            // reading side requires all ten, output from this method always passes its check.
            compositeEncoder.encodeStringElement(descriptor, 0, self.uuid);
            compositeEncoder.encodeSerializableElement(descriptor, 1, AtAGlanceInfo.Companion.serializer(), self.info);
            compositeEncoder.encodeSerializableElement(descriptor, 2, RemoteFont.Companion.serializer(), self.hoursFont);
            compositeEncoder.encodeIntElement(descriptor, 3, self.hoursTextSizeDp);
            // encodeNullableSerializableElement writes the null itself when the override is
            // absent, instead of leaving out the element.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, (KSerializer) lazies[4].getValue(), self.hoursTextColorOverride);
            compositeEncoder.encodeSerializableElement(descriptor, 5, RemoteFont.Companion.serializer(), self.minutesFont);
            compositeEncoder.encodeIntElement(descriptor, 6, self.minutesTextSizeDp);
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, (KSerializer) lazies[7].getValue(), self.minutesTextColorOverride);
            compositeEncoder.encodeIntElement(descriptor, 8, self.minutesTextHorizontalOffsetDp);
            compositeEncoder.encodeIntElement(descriptor, 9, self.minutesTextVerticalOffsetDp);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the raw GeneratedSerializer interface. Passing an object of another type
            // fails here with a ClassCastException.
            serialize(encoder, (HorizontalClockStyle$Serialized) value);
        }

        static {
            // The 10 is the element count and must equal the number of addElement calls that
            // follow.
            PluginGeneratedSerialDescriptor instance = new PluginGeneratedSerialDescriptor("horizontal_clock", INSTANCE, 10);
            // These names are the keys in encoded data, such as JSON field names. Renaming one
            // makes previously stored styles fail the presence check on load, and false marks each
            // element as required.
            instance.addElement("uuid", false);
            instance.addElement("info", false);
            instance.addElement("hours_font", false);
            instance.addElement("hours_text_size", false);
            instance.addElement("hours_text_color", false);
            instance.addElement("minutes_font", false);
            instance.addElement("minutes_text_size", false);
            instance.addElement("minutes_text_color", false);
            instance.addElement("minutes_text_horizontal_offset", false);
            instance.addElement("minutes_text_vertical_offset", false);
            descriptor = instance;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public final AtAGlanceInfo getInfo() {
        return this.info;
    }

    /** The label that the chosen style is stored under: its uuid. */
    @Override
    public final String getLabel() {
        return this.uuid;
    }

    @Override
    public final boolean isEnabled() {
        // Visibility is delegated entirely to LauncherHelpers, with this style passed as the
        // argument.
        return LauncherHelpers.isClockVisible(this);
    }

    /**
     * Keeps the source style's fonts, text sizes and offsets, and replaces the uuid, the info and
     * both color overrides. The override parameters are typed as palette colors, so only those can
     * be set through this path, and null clears an override.
     */
    public static HorizontalClockStyle$Serialized copy(HorizontalClockStyle$Serialized style, String uuid, AtAGlanceInfo info, AtAGlanceStyleColor$PaletteColor hoursTextColorOverride, AtAGlanceStyleColor$PaletteColor minutesTextColorOverride) {
        return new HorizontalClockStyle$Serialized(uuid, info, style.hoursFont, style.hoursTextSizeDp, hoursTextColorOverride, style.minutesFont, style.minutesTextSizeDp, minutesTextColorOverride, style.minutesTextHorizontalOffsetDp, style.minutesTextVerticalOffsetDp);
    }

    @Override
    public final boolean equals(Object other) {
        // Same-reference shortcut; the field checks that follow return false at the first
        // differing field.
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalClockStyle$Serialized)) {
            return false;
        }
        HorizontalClockStyle$Serialized style = (HorizontalClockStyle$Serialized) other;
        // areEqual tolerates null on either side, which matters for the two optional color
        // overrides.
        if (!Intrinsics.areEqual(this.uuid, style.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, style.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hoursFont, style.hoursFont)) {
            return false;
        }
        if (this.hoursTextSizeDp != style.hoursTextSizeDp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hoursTextColorOverride, style.hoursTextColorOverride)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minutesFont, style.minutesFont)) {
            return false;
        }
        if (this.minutesTextSizeDp != style.minutesTextSizeDp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minutesTextColorOverride, style.minutesTextColorOverride)) {
            return false;
        }
        if (this.minutesTextHorizontalOffsetDp != style.minutesTextHorizontalOffsetDp) {
            return false;
        }
        return this.minutesTextVerticalOffsetDp == style.minutesTextVerticalOffsetDp;
    }

    @Override
    public final int hashCode() {
        // A 31-based fold over all ten fields, in the same order equals compares them, so equal
        // objects hash equally. Null overrides add 0. The uuid, info and both fonts are
        // dereferenced directly, so they must not be null here.
        return (((((((((((((((((getUuid().hashCode() * 31) + getInfo().hashCode()) * 31) + this.hoursFont.hashCode()) * 31) + this.hoursTextSizeDp) * 31) + (this.hoursTextColorOverride == null ? 0 : this.hoursTextColorOverride.hashCode())) * 31) + this.minutesFont.hashCode()) * 31) + this.minutesTextSizeDp) * 31) + (this.minutesTextColorOverride == null ? 0 : this.minutesTextColorOverride.hashCode())) * 31) + this.minutesTextHorizontalOffsetDp) * 31) + this.minutesTextVerticalOffsetDp;
    }

    @Override
    public final String toString() {
        // The prefix is just "Serialized(" without the outer style name, and a null override
        // prints as "null".
        return "Serialized(uuid=" + getUuid() + ", info=" + getInfo() + ", hoursFont=" + this.hoursFont + ", hoursTextSizeDp=" + this.hoursTextSizeDp + ", hoursTextColorOverride=" + this.hoursTextColorOverride + ", minutesFont=" + this.minutesFont + ", minutesTextSizeDp=" + this.minutesTextSizeDp + ", minutesTextColorOverride=" + this.minutesTextColorOverride + ", minutesTextHorizontalOffsetDp=" + this.minutesTextHorizontalOffsetDp + ", minutesTextVerticalOffsetDp=" + this.minutesTextVerticalOffsetDp + ')';
    }
}
