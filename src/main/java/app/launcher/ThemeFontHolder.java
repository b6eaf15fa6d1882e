package app.launcher;

/** Holds the font of the theme in use. */
public final class ThemeFontHolder {
}
