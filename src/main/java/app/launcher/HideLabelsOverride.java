package app.launcher;

/** Whether a theme leaves the desktop labels as the user set them, shows or hides them. */
public enum HideLabelsOverride {
    DEFAULT,
    SHOWN,
    HIDDEN
}
