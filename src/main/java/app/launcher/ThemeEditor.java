package app.launcher;

/** Edits a saved theme's parts; the container makes one for the theme converter. */
public final class ThemeEditor {
}
