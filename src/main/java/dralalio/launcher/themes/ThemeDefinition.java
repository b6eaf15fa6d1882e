/*
 * Holds one theme as an immutable value (id, wallpaper, color, an anycons config string, a glance
 * style id, font, settings and a free flag) and carries its kotlinx.serialization serializer.
 * Decoding runs through $serializer.deserialize, which gathers the elements it finds plus a
 * bitmask of their indices and hands both to the int-first constructor. That constructor rejects
 * input lacking any of the first four elements and fills defaults for the rest. Encoding mirrors
 * those defaults by omitting optional elements that still hold them. The font serializer comes
 * from the shared lazySerializers slot 5 in childSerializers, deserialize and serialize alike.
 */
package dralalio.launcher.themes;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.launcher.DefaultsHolder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;
import app.launcher.LazyFactory;
import app.launcher.RemoteFontTheme;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.launcher.SerializerFactory2;
import kotlinx.serialization.internal.StringSerializer;
import app.launcher.ThemeFontRef;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.BooleanSerializer;

/**
 * Equality and hashing cover all eight fields, so two definitions with the same id but different
 * settings are distinct values.
 */
public final class ThemeDefinition {

    /**
     * Static entry point for the serializer; it returns the $serializer singleton.
     */
    public static final Companion Companion = new Companion();

    // Only the font element (index 5) has a lazily created serializer.
    public static final Lazy[] lazySerializers = {null, null, null, null, null,
            LazyFactory.create(2, new SerializerFactory2(11)), null, null};

    public final String themeId;

    public final PredefinedThemeWallpaper wallpaper;

    public final String themeColor;

    public final String anyconsConfig;

    /**
     * When absent from decoded input this takes DefaultsHolder.INSTANCE.defaultStyleId, and
     * serialization leaves it out while it still equals that value.
     */
    public final String atAGlanceStyleId;

    /**
     * Read and written through the serializer in lazySerializers slot 5;
     * PredefinedThemesFont$Default is both the fallback for a missing element and the value
     * serialize skips.
     */
    public final ThemeFontRef font;

    public final ThemeSettings settings;

    /**
     * False unless decoded input sets is_free_theme; the constructor ending in an int mask always
     * stores false.
     */
    public final boolean isFreeTheme;

    /**
     * Follows the Kotlin default-argument mask convention: a set bit 64 in i means settings was
     * omitted, so a fresh ThemeSettings(0.0f, null, 0, null, 31) replaces the passed value. No
     * other bit is read and isFreeTheme is always false; for example i = 64 discards themeSettings
     * while i = 0 keeps it.
     */
    public ThemeDefinition(String str, PredefinedThemeWallpaper predefinedThemeWallpaper, String str2, String str3, String str4, RemoteFontTheme themeFontRef, ThemeSettings themeSettings, int i) {
        this(str, predefinedThemeWallpaper, str2, str3, str4, themeFontRef, (i & 64) != 0 ? new ThemeSettings(0.0f, null, 0, null, 31) : themeSettings, false);
    }

    /**
     * Stores each argument as given, with no null check or defaulting, so callers must supply
     * every value.
     */
    public ThemeDefinition(String str, PredefinedThemeWallpaper predefinedThemeWallpaper, String str2, String str3, String str4, RemoteFontTheme themeFontRef, ThemeSettings themeSettings, boolean z) {
        this.themeId = str;
        this.wallpaper = predefinedThemeWallpaper;
        this.themeColor = str2;
        this.anyconsConfig = str3;
        this.atAGlanceStyleId = str4;
        this.font = themeFontRef;
        this.settings = themeSettings;
        this.isFreeTheme = z;
    }

    /** The theme's wallpaper, as the theme analytics read its id. */
    public final PredefinedThemeWallpaper getWallpaperId() {
        return this.wallpaper;
    }

    /** The key a shared theme names this theme by. */
    public final app.launcher.ThemeKey getKey() {
        // Wraps only themeId, so the other fields play no part in the key.
        return new app.launcher.ThemeKey(this.themeId);
    }

    @Override
    public final String toString() {
        return "ThemeDefinition(id=" + this.themeId + ", wallpaper=" + this.wallpaper + ", themeColor=" + this.themeColor + ", anyconsConfig=" + this.anyconsConfig + ", atAGlanceStyleId=" + this.atAGlanceStyleId + ", font=" + this.font + ", settings=" + this.settings + ", isFreeTheme=" + this.isFreeTheme + ")";
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over the fields in declaration order; it calls hashCode on
        // each object field directly, so every non-boolean field must be non-null here, unlike
        // equals, which tolerates nulls through Intrinsics.areEqual.
        return (((((((((((((this.themeId.hashCode() * 31) + this.wallpaper.hashCode()) * 31) + this.themeColor.hashCode()) * 31) + this.anyconsConfig.hashCode()) * 31) + this.atAGlanceStyleId.hashCode()) * 31) + this.font.hashCode()) * 31) + this.settings.hashCode()) * 31) + Boolean.hashCode(this.isFreeTheme);
    }

    @Override
    public final boolean equals(final Object obj) {
        // The identity shortcut skips comparing eight fields against themselves.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeDefinition)) {
            return false;
        }
        ThemeDefinition themeDefinition = (ThemeDefinition) obj;
        // Intrinsics.areEqual treats two nulls as equal; the boolean flag is compared directly.
        return Intrinsics.areEqual(this.themeId, themeDefinition.themeId) && Intrinsics.areEqual(this.wallpaper, themeDefinition.wallpaper) && Intrinsics.areEqual(this.themeColor, themeDefinition.themeColor) && Intrinsics.areEqual(this.anyconsConfig, themeDefinition.anyconsConfig) && Intrinsics.areEqual(this.atAGlanceStyleId, themeDefinition.atAGlanceStyleId) && Intrinsics.areEqual(this.font, themeDefinition.font) && Intrinsics.areEqual(this.settings, themeDefinition.settings) && this.isFreeTheme == themeDefinition.isFreeTheme;
    }

    /**
     * Serializer shared through INSTANCE; its descriptor fixes the element names and indices that
     * childSerializers, deserialize, serialize and the mask constructor all rely on.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Eight elements whose add order sets indices 0 to 7, which must line up with the bit
            // positions used in deserialize and the mask constructor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ThemeDefinition", serializer, 8);
            generatedDescriptor.addElement("theme_id", false);
            generatedDescriptor.addElement("wallpaper", false);
            generatedDescriptor.addElement("theme_color", false);
            generatedDescriptor.addElement("anycons_config", false);
            // The second argument marks an element optional: indices 0 to 3 are required and 4 to
            // 7 may be missing.
            generatedDescriptor.addElement("at_a_glance_style_id", true);
            generatedDescriptor.addElement("font", true);
            generatedDescriptor.addElement("settings", true);
            generatedDescriptor.addElement("is_free_theme", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Listed in element-index order; reading slot 5 forces the lazy font serializer to be
            // created.
            return new KSerializer[]{StringSerializer.INSTANCE, PredefinedThemeWallpaper.$serializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) ThemeDefinition.lazySerializers[5].getValue(), ThemeSettings.$serializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final ThemeDefinition deserialize(final Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            Lazy[] fieldSerializers = ThemeDefinition.lazySerializers;
            String deStr = null;
            PredefinedThemeWallpaper themeWallpaper = null;
            String deStr2 = null;
            String deStr3 = null;
            String deStr4 = null;
            ThemeFontRef themeFontRef = null;
            ThemeSettings themeSettings2 = null;
            boolean deBool = false;
            boolean flag = true;
            int i = 0;
            // Loops until decodeElementIndex returns -1, the end of the structure; each recognised
            // index stores its value and sets bit 1 << index in i.
            while (flag) {
                int index = beginStructure.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        flag = false;
                        break;
                    case 0:
                        deStr = beginStructure.decodeStringElement(descriptor2, 0);
                        i |= 1;
                        break;
                    case 1:
                        // The value decoded so far is passed back as the old value, which only
                        // matters if the element appears more than once.
                        themeWallpaper = (PredefinedThemeWallpaper) beginStructure.decodeSerializableElement(descriptor2, 1, PredefinedThemeWallpaper.$serializer.INSTANCE, themeWallpaper);
                        i |= 2;
                        break;
                    case 2:
                        deStr2 = beginStructure.decodeStringElement(descriptor2, 2);
                        i |= 4;
                        break;
                    case 3:
                        deStr3 = beginStructure.decodeStringElement(descriptor2, 3);
                        i |= 8;
                        break;
                    case 4:
                        deStr4 = beginStructure.decodeStringElement(descriptor2, 4);
                        i |= 16;
                        break;
                    case 5:
                        themeFontRef = (ThemeFontRef) beginStructure.decodeSerializableElement(descriptor2, 5, (KSerializer) fieldSerializers[5].getValue(), themeFontRef);
                        i |= 32;
                        break;
                    case 6:
                        themeSettings2 = (ThemeSettings) beginStructure.decodeSerializableElement(descriptor2, 6, ThemeSettings.$serializer.INSTANCE, themeSettings2);
                        i |= 64;
                        break;
                    case 7:
                        deBool = beginStructure.decodeBooleanElement(descriptor2, 7);
                        i |= 128;
                        break;
                    default:
                        // Any index outside 0 to 7 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(descriptor2);
            // Example: input with theme_id, wallpaper, theme_color, anycons_config and
            // is_free_theme gives i = 1|2|4|8|128 = 143, which passes the required check and
            // leaves glance style, font and settings to their defaults.
            return new ThemeDefinition(i, deStr, themeWallpaper, deStr2, deStr3, deStr4, themeFontRef, themeSettings2, deBool);
        }

        public final void serialize(final Encoder encoder, final ThemeDefinition value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            Lazy[] fieldSerializers = ThemeDefinition.lazySerializers;
            // Elements 0 to 3 are always written, matching their required status on decode.
            beginStructure.encodeStringElement(descriptor2, 0, value.themeId);
            beginStructure.encodeSerializableElement(descriptor2, 1, PredefinedThemeWallpaper.$serializer.INSTANCE, value.wallpaper);
            beginStructure.encodeStringElement(descriptor2, 2, value.themeColor);
            beginStructure.encodeStringElement(descriptor2, 3, value.anyconsConfig);
            // Optional elements are written only when they differ from their defaults.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || !Intrinsics.areEqual(value.atAGlanceStyleId, DefaultsHolder.INSTANCE.defaultStyleId)) {
                // Either condition suffices: the output format may ask for defaults through
                // shouldEncodeElementDefault, or the value differs from the one the mask
                // constructor would restore.
                beginStructure.encodeStringElement(descriptor2, 4, value.atAGlanceStyleId);
            }
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || !Intrinsics.areEqual(value.font, PredefinedThemesFont$Default.INSTANCE)) {
                beginStructure.encodeSerializableElement(descriptor2, 5, (KSerializer) fieldSerializers[5].getValue(), value.font);
            }
            // Settings are compared by equals against a freshly built default with the same
            // arguments both constructors use for it.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || !Intrinsics.areEqual(value.settings, new ThemeSettings(0.0f, null, 0, null, 31))) {
                beginStructure.encodeSerializableElement(descriptor2, 6, ThemeSettings.$serializer.INSTANCE, value.settings);
            }
            // The default here is false, so unless the format asks for defaults the element
            // appears only when isFreeTheme is true.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 7) || value.isFreeTheme) {
                beginStructure.encodeBooleanElement(descriptor2, 7, value.isFreeTheme);
            }
            // Closes the structure opened by beginStructure above; the two calls must be paired.
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public void serialize(final Encoder encoder, final Object value) {
            // Untyped KSerializer entry point; a value of any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (ThemeDefinition) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit n of i says element n was present in the input, and each absent optional element gets
     * the same default that serialize omits.
     */
    public ThemeDefinition(int i, String str, PredefinedThemeWallpaper predefinedThemeWallpaper, String str2, String str3, String str4, ThemeFontRef themeFontRef, ThemeSettings themeSettings, boolean z) {
        // The four lowest bits mark the required elements.
        if (15 != (i & 15)) {
            // 15 covers bits 0 to 3; for example input without theme_color gives i = 1|2|8 = 11,
            // and 11 & 15 = 11 fails, so the exception reports the missing elements from the mask
            // and descriptor.
            PluginExceptionsKt.throwMissingFieldException(i, 15, $serializer.INSTANCE.getDescriptor());
            // Never reached, since the call above always throws; it only ends the branch.
            throw null;
        }
        // Required elements are stored exactly as decoded.
        this.themeId = str;
        this.wallpaper = predefinedThemeWallpaper;
        this.themeColor = str2;
        this.anyconsConfig = str3;
        if ((i & 16) == 0) {
            this.atAGlanceStyleId = DefaultsHolder.INSTANCE.defaultStyleId;
        } else {
            this.atAGlanceStyleId = str4;
        }
        if ((i & 32) == 0) {
            this.font = PredefinedThemesFont$Default.INSTANCE;
        } else {
            this.font = themeFontRef;
        }
        if ((i & 64) == 0) {
            this.settings = new ThemeSettings(0.0f, null, 0, null, 31);
        } else {
            this.settings = themeSettings;
        }
        if ((i & 128) == 0) {
            // Matches serialize, which writes is_free_theme only when true, so a false flag
            // survives a round trip as an absent element.
            this.isFreeTheme = false;
        } else {
            this.isFreeTheme = z;
        }
    }
}
