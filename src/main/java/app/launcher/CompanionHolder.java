package app.launcher;

/**
 * The companion object of WallpaperCropView and of MediaPlaybackController; it holds no state.
 */
public final class CompanionHolder {
}
