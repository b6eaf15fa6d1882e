package app.launcher;

/**
 * The app model that every activity resolves on first use: the theme manager, which picks the
 * activity's theme before its views exist.
 */
public interface ActivityTrackerPlaceholder {
}
