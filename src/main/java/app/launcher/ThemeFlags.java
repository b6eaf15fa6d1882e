package app.launcher;

/** The feature switches that the theme picker reads. */
public interface ThemeFlags {
}
