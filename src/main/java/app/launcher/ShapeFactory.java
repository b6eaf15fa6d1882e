package app.launcher;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.Locale;

import kotlinx.serialization.SerializationException;

/**
 * The companion of the Anycons style models: reads a style back from its icon pack id, the inverse
 * of how the ids are built ("~nld." + the style's serialized form, then each option's serialized
 * form after a ".", in the order of the style's options; for example "~nld.material.vivid.bold",
 * "~nld.stellar"). A string that is not such an id throws SerializationException.
 */
public final class ShapeFactory {
    private static final String PREFIX = "~nld.";

    /** The style option that id names. */
    public static AnyconsStyleOption parse(String id) {
        if (id == null || !id.startsWith(PREFIX)) {
            throw new SerializationException("Not an Anycons style id: " + id);
        }
        String[] parts = id.substring(PREFIX.length()).split("\\.", -1);
        AnyconsStyle style = null;
        for (AnyconsStyle candidate : AnyconsStyle.values()) {
            if (candidate.getSerialized().equalsIgnoreCase(parts[0])) {
                style = candidate;
                break;
            }
        }
        if (style == null) {
            throw new SerializationException("Unknown Anycons style in " + id);
        }
        Reader options = new Reader(id, parts);
        AnyconsStyleOption option;
        switch (style) {
            case MATERIAL:
                option = new MaterialStyle(options.next(AnyconsConfig.Material.Shade.values()), options.next(AnyconsConfig.Material.Thickness.values()));
                break;
            case OUTLINE:
                option = new OutlineStyle(options.next(AnyconsConfig.Outline.FillType.values()), options.next(AnyconsConfig.Outline.Thickness.values()));
                break;
            case OUTLINE_CHROMA:
                option = new JellyfishIcon(options.next(AnyconsConfig.OutlineChroma.Thickness.values()), options.next(AnyconsConfig.OutlineChroma.ColorPalette.values()));
                break;
            case DOTS:
                option = new DotsStyle(options.next(AnyconsConfig.Dots.Shape.values()), options.next(AnyconsConfig.Dots.ColorPalette.values()));
                break;
            case STICKER:
                option = new AxolotlOption(options.next(AnyconsConfig.Sticker.ColorPalette.values()));
                break;
            case WATERCOLOR:
                option = new WatercolorStyle(options.next(AnyconsConfig.Watercolor.ColorPalette.values()));
                break;
            case BRIGHT:
                option = new BrightStyle(options.next(AnyconsConfig.Bright.ColorPalette.values()));
                break;
            case MARBLE:
                option = new MarbleStyle(options.next(AnyconsConfig.Marble.ColorPalette.values()));
                break;
            case Stellar:
                option = StellarStyle.INSTANCE;
                break;
            case HATCHING:
                option = HatchingStyle.INSTANCE;
                break;
            case GRADIENT:
                option = GradientStyle.INSTANCE;
                break;
            default:
                throw new SerializationException("Unknown Anycons style in " + id);
        }
        options.finish();
        return option;
    }

    /** The same as parse, for callers that keep the result untyped. */
    public static Object decode(String id) {
        return parse(id);
    }

    /** The same as parse: the style option of a custom icon path that is an Anycons id. */
    public static AnyconsStyleOption create(String id) {
        return parse(id);
    }

    /** Reads the option parts after the style, one per option of the style, in order. */
    private static final class Reader {
        private final String id;
        private final String[] parts;
        private int index = 1;

        Reader(String id, String[] parts) {
            this.id = id;
            this.parts = parts;
        }

        <T extends AnyconsConfig.AnyconsVariant> T next(T[] values) {
            if (this.index >= this.parts.length) {
                throw new SerializationException("Missing Anycons option in " + this.id);
            }
            String part = this.parts[this.index++].toLowerCase(Locale.ROOT);
            for (T value : values) {
                if (value.getSerialized().equals(part)) {
                    return value;
                }
            }
            throw new SerializationException("Unknown Anycons option \"" + part + "\" in " + this.id);
        }

        void finish() {
            if (this.index != this.parts.length) {
                throw new SerializationException("Unexpected Anycons options in " + this.id);
            }
        }
    }
}
