package app.launcher;

/** The source of the current icon style. */
public interface IconStyleSource {
    /**
     * The icon style now in use: the maker of the launcher's icon bitmaps for the current icon
     * size, pack and shape (IconLoader2 holds it and rebuilds it after a theme change).
     */
    IconPackRegistry currentStyle();
}
