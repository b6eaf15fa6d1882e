package app.launcher;

/** Says whether the theme's text is drawn for a dark or a light background. */
public interface DarkModeSource {
}
