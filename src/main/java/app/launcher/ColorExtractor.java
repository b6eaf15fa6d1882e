package app.launcher;

/** Extracts colors from icons and wallpapers. */
public class ColorExtractor {
}
