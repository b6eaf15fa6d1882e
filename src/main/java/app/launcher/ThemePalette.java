package app.launcher;

/**
 * The font choice a theme preview shows.
 */
public interface ThemePalette {
}
