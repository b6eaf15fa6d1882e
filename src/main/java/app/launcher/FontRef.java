package app.launcher;

/** The loaded font set: the text style (typeface and scale) the launcher draws its text with. */
public final class FontRef {
    public final TextStyle2 textStyle;

    public FontRef(TextStyle2 textStyle) {
        this.textStyle = textStyle;
    }
}
