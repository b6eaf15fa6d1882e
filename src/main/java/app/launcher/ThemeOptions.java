package app.launcher;

/** The theme options that the theme settings read. */
public final class ThemeOptions {
}
