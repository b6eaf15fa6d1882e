package app.launcher;

/** The launcher screen being shown. */
public enum Screen {
    HOME,
    THEMES
}
