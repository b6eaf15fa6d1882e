package app.launcher;

/** The font a theme uses: a built-in or remote font option, the system font or a user's font file. */
public interface ThemeFont {
}
