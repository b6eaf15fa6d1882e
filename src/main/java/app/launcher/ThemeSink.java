package app.launcher;

/** Takes the colors of the theme in use. */
public interface ThemeSink {
}
