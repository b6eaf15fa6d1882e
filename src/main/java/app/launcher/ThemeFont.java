package app.launcher;

/** The font a theme uses: a built-in or remote font option, the system font or a user's font file. */
public interface ThemeFont {
    /**
     * The font's id in a theme's row, in parts: the row stores "fnt_" and the parts joined by "_".
     * Only the fonts a theme can hold have one.
     */
    default java.util.List<String> parts() {
        throw new UnsupportedOperationException("not a theme font: " + this);
    }
}
