package app.launcher;

/**
 * The screen an activity shows; a pending sheet is shown only by the activity of its own type.
 */
public enum CollectionType {
    NONE,
    SETTINGS,
    THEMES,
    AT_A_GLANCE_STYLES,
    ADD_ITEM,
    WALLPAPERS
}
