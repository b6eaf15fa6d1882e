package app.launcher;

/**
 * One row of a settings screen, as handed to its click and lock-screen checks.
 */
public interface PreferenceItem {
}
