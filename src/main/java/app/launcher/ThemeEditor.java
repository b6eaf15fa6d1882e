package app.launcher;

/**
 * The part that edits a saved theme's parts; the container makes one for the theme converter.
 * Nothing in the tree calls a member of it, so it has none.
 */
public final class ThemeEditor {
}
