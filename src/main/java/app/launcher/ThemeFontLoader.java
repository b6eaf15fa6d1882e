package app.launcher;

/**
 * Loads the fonts that themes name; the container makes one at start. The theme module also serves
 * it as the DarkModeSource (the app's theme manager, through the interface's default).
 */
public class ThemeFontLoader implements DarkModeSource {
}
