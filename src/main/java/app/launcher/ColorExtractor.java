package app.launcher;

/**
 * The part that extracts colors from icons and wallpapers. Nothing in the tree calls a member of
 * it, so it has none.
 */
public class ColorExtractor {
}
