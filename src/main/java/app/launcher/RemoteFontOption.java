package app.launcher;

import dralalio.launcher.text.RemoteFont;

/**
 * Font choice of a downloadable font; options holding equal fonts are equal.
 */
public final class RemoteFontOption implements FontOption {
    public final RemoteFont font;

    public RemoteFontOption(RemoteFont font) {
        this.font = font;
    }

    /** The font, as the theme analytics read its name. */
    public final RemoteFont getOption() {
        return font;
    }

    @Override
    public final java.util.List<String> parts() {
        return java.util.Arrays.asList("niagara", font.family, font.variant);
    }

    @Override
    public final boolean isCustom() {
        return false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RemoteFontOption && font.equals(((RemoteFontOption) other).font);
    }

    public final int hashCode() {
        return font.hashCode();
    }

    public final String toString() {
        return "Remote(" + font + ")";
    }
}
