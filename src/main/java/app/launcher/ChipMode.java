package app.launcher;

/** What the wallpaper editor's hint chip shows: nothing, the drag-and-zoom hint, or that the wallpaper is unavailable. */
public enum ChipMode {
    HIDDEN,
    DRAG_ZOOM_HINT,
    UNAVAILABLE,
}
