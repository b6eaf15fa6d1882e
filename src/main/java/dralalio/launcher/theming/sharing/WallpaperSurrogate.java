/*
 * Holds a wallpaper entry as a required type string plus an optional identifier and byte payload,
 * together with the kotlinx serialization code for it. The nested $serializer writes and reads the
 * three fields as elements 0 to 2 of a descriptor named after the class. It rebuilds instances
 * through the presence-mask constructor, so a missing "type" fails while missing optional fields
 * become null. equals and hashCode compare the byte array by content rather than by reference. The
 * Companion returns the single serializer instance.
 */
package dralalio.launcher.theming.sharing;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.launcher.LauncherHelpers;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Arrays;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.StringConcat;

public final class WallpaperSurrogate {
    public static final Companion Companion = new Companion();
    /**
     * hashCode calls type.hashCode() without a null check, so type must never be null.
     */
    public final String type;
    public final String identifier;
    /**
     * Stored as the caller's array with no copy; equality and hashing use its contents.
     */
    public final byte[] data;

    // Used by the deserializer: each bit of seen1 marks a field that was present in the input.
    public WallpaperSurrogate(final int seen1, final String type, final String identifier, final byte[] data) {
        // Bit 0x1 marks "type"; without it the missing-field helper is called with 1 as the
        // required mask, and the throw that follows ends the constructor so the final fields need
        // no assignment on this path.
        if ((seen1 & 0x1) == 0x0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        // An absent field becomes null whatever argument was passed; for example, seen1 = 0x1
        // gives a type-only record with identifier and data both null.
        if ((seen1 & 0x2) == 0x0) {
            this.identifier = null;
        } else {
            this.identifier = identifier;
        }
        if ((seen1 & 0x4) == 0x0) {
            this.data = null;
            return;
        }
        this.data = data;
    }

    // Bits set in n replace the matching optional argument with null.
    public WallpaperSurrogate(final String type, String identifier, byte[] data, final int n) {
        // For example, n = 6 (0x2 | 0x4) discards both optional arguments, while n = 2 keeps data
        // and drops only identifier. This constructor does not check type.
        if ((n & 0x2) != 0x0) {
            identifier = null;
        }
        if ((n & 0x4) != 0x0) {
            data = null;
        }
        this.type = type;
        this.identifier = identifier;
        this.data = data;
    }

    @Override
    public final boolean equals(final Object instance) {
        boolean b = true;
        if (this == instance) {
            return b;
        }
        Class<?> class1;
        if (instance != null) {
            class1 = instance.getClass();
        } else {
            class1 = null;
        }
        // A null argument gives a null class, so it compares unequal here.
        if (!WallpaperSurrogate.class.equals(class1)) {
            return false;
        }
        final WallpaperSurrogate wallpaperSurrogate = (WallpaperSurrogate)instance;
        if (!Intrinsics.areEqual(this.type, wallpaperSurrogate.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identifier, wallpaperSurrogate.identifier)) {
            return false;
        }
        // Arrays.equals compares element by element and treats two null arrays as equal.
        if (!Arrays.equals(this.data, wallpaperSurrogate.data)) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Uses 31-multiplier chaining, with null optional fields contributing 0. For example, type
        // "a" (hash 97) with no id and no data gives (97*31 + 0)*31 + 0 = 93217.
        int hashCode = this.type.hashCode();
        int n = hashCode * 31;
        final String identifier = this.identifier;
        int hashCode2;
        if (identifier != null) {
            hashCode2 = identifier.hashCode();
        } else {
            hashCode2 = 0;
        }
        final byte[] data = this.data;
        if (data != null) {
            i = Arrays.hashCode(data);
        }
        return (n + hashCode2) * 31 + i;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes as a bracketed list, or "null" when data is absent.
        return LauncherHelpers.appendBoth(StringConcat.builder("WallpaperSurrogate(type=", this.type, ", id=", this.identifier, ", data="), Arrays.toString(this.data), ")");
    }

    public static final class $serializer implements GeneratedSerializer
    {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The array order must match the descriptor's element indices: a plain string for
            // type, and nullable wrappers for id and data.
            final StringSerializer instance = StringSerializer.INSTANCE;
            return new KSerializer[] { instance, BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(ByteArraySerializer.INSTANCE) };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final WallpaperSurrogate deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            final boolean b = true;
            String s = null;
            String s2 = null;
            int n = 0;
            byte[] array = null;
            while (b) {
                // Elements can arrive in any order; -1 signals the end of the structure, and each
                // decoded element sets its bit in n.
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    break;
                }
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            // Any index above 2 is rejected instead of skipped.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        // The previous value is passed in, so an element repeated in the input
                        // overwrites the earlier one.
                        array = (byte[])beginStructure.decodeNullableSerializableElement(descriptor, 2, ByteArraySerializer.INSTANCE, array);
                        n |= 0x4;
                    }
                    else {
                        s2 = (String)beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, s2);
                        n |= 0x2;
                    }
                }
                else {
                    s = beginStructure.decodeStringElement(descriptor, 0);
                    n |= 0x1;
                }
            }
            beginStructure.endStructure(descriptor);
            // The presence bits in n go to the mask constructor, which enforces that type was
            // seen.
            return new WallpaperSurrogate(n, s, s2, array);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        public final void serialize(final Encoder encoder, final WallpaperSurrogate wallpaperSurrogate) {
            final SerialDescriptor descriptor = $serializer.descriptor;
            final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            final String type = wallpaperSurrogate.type;
            final byte[] data = wallpaperSurrogate.data;
            final String identifier = wallpaperSurrogate.identifier;
            beginStructure.encodeStringElement(descriptor, 0, type);
            // A null optional field is left out unless the format asks for defaults, so reading it
            // back yields null again through the missing-bit path.
            if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || identifier != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, identifier);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || data != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 2, ByteArraySerializer.INSTANCE, data);
            }
            beginStructure.endStructure(descriptor);
        }

        @Override
        public void serialize(final Encoder encoder, final Object o) {
            serialize(encoder, (WallpaperSurrogate) o);
        }

        static {
            // Element order here fixes indices 0, 1 and 2 for both directions; "type" is required,
            // while "id" and "data" are optional serial names that differ from the Java field
            // names.
            final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.sharing.WallpaperSurrogate", INSTANCE, 3);
            generatedDescriptor.addElement("type", false);
            generatedDescriptor.addElement("id", true);
            generatedDescriptor.addElement("data", true);
            generatedDescriptor.pushClassAnnotation(new SurrogateAnnotation());
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        /**
         * Every call returns the same $serializer singleton.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
