package app;

/** The wallpaper a shared theme carries: its own image, or one of the app's wallpapers. */
public interface Wallpaper {
}
