package app.launcher;

/**
 * Whether the wallpaper screen shows its apply button.
 */
public enum ApplyButtonState {
    HIDDEN,
    VISIBLE
}
