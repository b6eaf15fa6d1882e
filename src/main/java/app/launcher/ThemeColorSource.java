package app.launcher;

/** Gives the colors of the theme in use. */
public interface ThemeColorSource {
}
