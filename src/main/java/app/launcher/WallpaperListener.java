package app.launcher;

/** Told when the wallpaper changes. */
public interface WallpaperListener {
    Object onWallpaperChanged(CallContext callContext);
}
