package app.launcher;

/**
 * A built-in row of the font sheet, named by the font type it picks (0 the system font, 2 the
 * default font, 3 the Pro font); sections of the same type are equal.
 */
public final class FontSection extends FontChoice {
    public final int fontType;

    public FontSection(int fontType) {
        this.fontType = fontType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontSection && ((FontSection) other).fontType == fontType;
    }

    @Override
    public int hashCode() {
        return fontType;
    }
}
