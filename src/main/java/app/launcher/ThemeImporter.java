package app.launcher;

/** Imports shared themes; the container makes one for the theme converter. */
public final class ThemeImporter {
}
