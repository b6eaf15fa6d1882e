package app.launcher;

/**
 * A screen the app can navigate to.
 */
public enum Destination {
    SETTINGS
}
