package dralalio.launcher.themes;

import app.launcher.HideLabelsOverride;
import app.launcher.LazyFactory;
import app.launcher.SerializerFactory2;
import app.launcher.TextThemeMode;
import dralalio.launcher.icon.IconShape;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * What a predefined theme sets besides its wallpaper and colours: display scale, label override,
 * text mode, icon size and icon shape. A null override, mode or shape leaves the user's own.
 */
public final class ThemeSettings {

    public static final Companion Companion = new Companion();

    public static final Lazy[] lazySerializers = {null, LazyFactory.create(2, new SerializerFactory2(12)),
            LazyFactory.create(2, new SerializerFactory2(13)), null, LazyFactory.create(2, new SerializerFactory2(14))};

    public final float scale;

    public final HideLabelsOverride hideLabelsOverride;

    public final TextThemeMode mode;

    public final int iconSizePercentage;

    public final IconShape shape;

    /** Whether the theme is dark (its text mode is DARK, as getBrightness reads it). */
    public final boolean useDarkTheme;

    /** Bit n of mask takes the default for element n (0 scale, 1 label override, 2 mode, 3 icon size, 4 shape). */
    public ThemeSettings(float scale, TextThemeMode mode, int iconSizePercentage, IconShape shape, int mask) {
        this(31 & ~mask, scale, null, mode, iconSizePercentage, shape);
    }

    public ThemeSettings(int present, float scale, HideLabelsOverride hideLabelsOverride, TextThemeMode mode, int iconSizePercentage, IconShape shape) {
        this.scale = (present & 1) == 0 ? 1.0f : scale;
        this.hideLabelsOverride = (present & 2) == 0 ? null : hideLabelsOverride;
        this.mode = (present & 4) == 0 ? null : mode;
        this.iconSizePercentage = (present & 8) == 0 ? 100 : iconSizePercentage;
        this.shape = (present & 16) == 0 ? null : shape;
        this.useDarkTheme = this.mode == TextThemeMode.DARK;
    }

    @Override
    public final String toString() {
        return "ThemeSettings(scale=" + this.scale + ", hideLabelsOverride=" + this.hideLabelsOverride + ", mode=" + this.mode + ", iconSizePercentage=" + this.iconSizePercentage + ", shape=" + this.shape + ")";
    }

    @Override
    public final int hashCode() {
        int h = Float.hashCode(this.scale) * 31 + (this.hideLabelsOverride == null ? 0 : this.hideLabelsOverride.hashCode());
        h = (h * 31 + (this.mode == null ? 0 : this.mode.hashCode())) * 31 + this.iconSizePercentage;
        return h * 31 + (this.shape == null ? 0 : this.shape.hashCode());
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeSettings)) {
            return false;
        }
        ThemeSettings other = (ThemeSettings) obj;
        return Float.compare(this.scale, other.scale) == 0 && this.hideLabelsOverride == other.hideLabelsOverride && this.mode == other.mode && this.iconSizePercentage == other.iconSizePercentage && Intrinsics.areEqual(this.shape, other.shape);
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ThemeSettings", serializer, 5);
            generatedDescriptor.addElement("scale", true);
            generatedDescriptor.addElement("hide_labels_override", true);
            generatedDescriptor.addElement("text_theme_mode", true);
            generatedDescriptor.addElement("icon_size_percentage", true);
            generatedDescriptor.addElement("icon_shape", true);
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
            Lazy[] s = ThemeSettings.lazySerializers;
            return new KSerializer[]{FloatSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) s[1].getValue()), BuiltinSerializersKt.getNullable((KSerializer) s[2].getValue()), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) s[4].getValue())};
        }

        @Override
        public final ThemeSettings deserialize(final Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            Lazy[] s = ThemeSettings.lazySerializers;
            float scale = 0.0f;
            HideLabelsOverride hideLabels = null;
            TextThemeMode mode = null;
            int iconSize = 0;
            IconShape shape = null;
            int i = 0;
            while (true) {
                int index = beginStructure.decodeElementIndex(descriptor2);
                switch (index) {
                    case -1:
                        beginStructure.endStructure(descriptor2);
                        return new ThemeSettings(i, scale, hideLabels, mode, iconSize, shape);
                    case 0:
                        scale = beginStructure.decodeFloatElement(descriptor2, 0);
                        break;
                    case 1:
                        hideLabels = (HideLabelsOverride) beginStructure.decodeNullableSerializableElement(descriptor2, 1, (KSerializer) s[1].getValue(), hideLabels);
                        break;
                    case 2:
                        mode = (TextThemeMode) beginStructure.decodeNullableSerializableElement(descriptor2, 2, (KSerializer) s[2].getValue(), mode);
                        break;
                    case 3:
                        iconSize = beginStructure.decodeIntElement(descriptor2, 3);
                        break;
                    case 4:
                        shape = (IconShape) beginStructure.decodeNullableSerializableElement(descriptor2, 4, (KSerializer) s[4].getValue(), shape);
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
                i |= 1 << index;
            }
        }

        public final void serialize(final Encoder encoder, final ThemeSettings value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            Lazy[] s = ThemeSettings.lazySerializers;
            boolean all = beginStructure.shouldEncodeElementDefault(descriptor2, 0);
            // Elements equal to their defaults are left out.
            if (all || value.scale != 1.0f) {
                beginStructure.encodeFloatElement(descriptor2, 0, value.scale);
            }
            if (all || value.hideLabelsOverride != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 1, (KSerializer) s[1].getValue(), value.hideLabelsOverride);
            }
            if (all || value.mode != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 2, (KSerializer) s[2].getValue(), value.mode);
            }
            if (all || value.iconSizePercentage != 100) {
                beginStructure.encodeIntElement(descriptor2, 3, value.iconSizePercentage);
            }
            if (all || value.shape != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 4, (KSerializer) s[4].getValue(), value.shape);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public void serialize(final Encoder encoder, final Object value) {
            serialize(encoder, (ThemeSettings) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** Light or dark, as the theme's text mode gives it; a theme without a mode counts as light. */
    public enum Brightness { LIGHT, DARK }

    /** Whether the theme shows, hides or leaves alone the desktop labels. */
    public enum LabelVisibility { DEFAULT, SHOWN, HIDDEN }

    public final Brightness getBrightness() {
        return this.mode == TextThemeMode.DARK ? Brightness.DARK : Brightness.LIGHT;
    }

    public final LabelVisibility getLabelVisibility() {
        return this.hideLabelsOverride == null ? LabelVisibility.DEFAULT : LabelVisibility.valueOf(this.hideLabelsOverride.name());
    }

    /** The theme's icon shape, or the default one when it sets none. */
    public final IconShape getIconShape() {
        return this.shape == null ? IconShape.DEFAULT : this.shape;
    }
}
