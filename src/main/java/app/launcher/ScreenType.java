package app.launcher;

/** The kind of screen an activity shows. */
public enum ScreenType {
    HOME
}
