package app.launcher;

/** A request to the home list to scroll back to its top, at once or animated. */
public enum ScrollCommand {
    SCROLL_TO_TOP,
    SMOOTH_SCROLL_TO_TOP
}
