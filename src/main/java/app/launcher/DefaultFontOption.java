/*
 * Singleton font option for the built-in, non-custom fonts: parts and getFonts both return the
 * same fixed two-name list, and toString yields Default.
 */
package app.launcher;

import java.util.List;

public final class DefaultFontOption implements FontOption {
    public static final DefaultFontOption instance = new DefaultFontOption();
    public static final List fontNames = CollectionFactory.listOf("niagara", "worksans");

    @Override
    public final boolean isCustom() {
        return false;
    }

    /**
     * Every DefaultFontOption equals every other and all share one constant hash, so the singleton
     * behaves as a value.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DefaultFontOption;
    }

    public final int hashCode() {
        return 132460496;
    }

    @Override
    public final List<String> parts() {
        return fontNames;
    }

    public final List getFonts() {
        return fontNames;
    }

    public final String toString() {
        return "Default";
    }
}
