package app.launcher;

/**
 * The client of the app's web API, as the container hands it out.
 */
public interface ShortcutIndex {
}
