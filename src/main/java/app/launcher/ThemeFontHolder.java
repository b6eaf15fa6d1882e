package app.launcher;

/**
 * The part that holds the font of the theme in use. Nothing in the tree calls a member of it, so
 * it has none.
 */
public final class ThemeFontHolder {
}
