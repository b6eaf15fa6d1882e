package app.launcher;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import kotlinx.serialization.SerializationException;

/**
 * Reads an Anycons icon id: "~nld." then the style's serialized name, then its options' names,
 * each after a "." (the form PredefinedThemes builds its icon pack ids in, e.g.
 * "~nld.material.VIVID.BOLD"). Names are matched ignoring case.
 */
public final class AnyconsConfigParser {
    public static final String PREFIX = "~nld.";

    private AnyconsConfigParser() {
    }

    /** The style an id names; SerializationException when the id is not an Anycons id. */
    public static AnyconsStyleOption parse(String id) throws SerializationException {
        if (id == null || !id.startsWith(PREFIX)) {
            throw new SerializationException("Not an Anycons id: " + id);
        }
        String[] parts = id.substring(PREFIX.length()).split("\\.");
        AnyconsStyle style = null;
        for (AnyconsStyle candidate : AnyconsStyle.values()) {
            if (candidate.getSerialized().equalsIgnoreCase(parts[0])) {
                style = candidate;
            }
        }
        if (style == null) {
            throw new SerializationException("Unknown Anycons style: " + parts[0]);
        }
        switch (style) {
            case MATERIAL:
                return new MaterialStyle(option(AnyconsConfig.Material.Shade.values(), parts, 1), option(AnyconsConfig.Material.Thickness.values(), parts, 2));
            case OUTLINE:
                return new OutlineStyle(option(AnyconsConfig.Outline.FillType.values(), parts, 1), option(AnyconsConfig.Outline.Thickness.values(), parts, 2));
            case OUTLINE_CHROMA:
                return new JellyfishIcon(option(AnyconsConfig.OutlineChroma.Thickness.values(), parts, 1), option(AnyconsConfig.OutlineChroma.ColorPalette.values(), parts, 2));
            case DOTS:
                return new DotsStyle(option(AnyconsConfig.Dots.Shape.values(), parts, 1), option(AnyconsConfig.Dots.ColorPalette.values(), parts, 2));
            case STICKER:
                return new AxolotlOption(option(AnyconsConfig.Sticker.ColorPalette.values(), parts, 1));
            case WATERCOLOR:
                return new WatercolorStyle(option(AnyconsConfig.Watercolor.ColorPalette.values(), parts, 1));
            case BRIGHT:
                return new BrightStyle(option(AnyconsConfig.Bright.ColorPalette.values(), parts, 1));
            case MARBLE:
                return new MarbleStyle(option(AnyconsConfig.Marble.ColorPalette.values(), parts, 1));
            case HATCHING:
                return HatchingStyle.INSTANCE;
            case GRADIENT:
                return GradientStyle.INSTANCE;
            default:
                return StellarStyle.INSTANCE;
        }
    }

    /** The option named at parts[index]; SerializationException when it is missing or unknown. */
    private static <T extends Enum<T>> T option(T[] values, String[] parts, int index) {
        if (index >= parts.length) {
            throw new SerializationException("Missing Anycons option " + index);
        }
        for (T value : values) {
            if (value.name().equalsIgnoreCase(parts[index])) {
                return value;
            }
        }
        throw new SerializationException("Unknown Anycons option: " + parts[index]);
    }
}
