package app.launcher;

/** Loads the fonts that themes name; the container makes one at start. */
public class ThemeFontLoader {
}
