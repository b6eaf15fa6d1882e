package app.launcher;

/** The loaded font set: the text style (typeface and scale) the launcher draws its text with. */
public final class FontRef {
    public final TextStyle2 textStyle;

    public FontRef(TextStyle2 textStyle) {
        this.textStyle = textStyle;
    }

    /** The set's text style; bit 1 of defaults leaves the scale at 1 (the font drawn at the text's own size). */
    public static TextStyle2 asTextStyle(FontRef fontSet, int defaults) {
        return (defaults & 1) != 0 ? new TextStyle2(fontSet.textStyle.typeface) : fontSet.textStyle;
    }
}
