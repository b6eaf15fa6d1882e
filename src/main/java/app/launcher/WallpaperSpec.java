package app.launcher;

/** A wallpaper a theme asks for: its id, and whether it is shown without rotation. */
public interface WallpaperSpec {
    boolean isRotationOff();

    String getWallpaperId();

    /** The wallpaper's id, as the theme applier logs it. */
    default String getId() {
        return getWallpaperId();
    }
}
