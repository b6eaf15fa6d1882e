package app.launcher;

/**
 * The part that imports shared themes; the container makes one for the theme converter. Nothing in
 * the tree calls a member of it, so it has none.
 */
public final class ThemeImporter {
}
