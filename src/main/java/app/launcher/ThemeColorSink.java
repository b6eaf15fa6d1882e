package app.launcher;

/** Takes the colors a theme stores. */
public interface ThemeColorSink {
}
