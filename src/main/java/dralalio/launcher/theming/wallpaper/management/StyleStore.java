package dralalio.launcher.theming.wallpaper.management;

/** Stores the styles of the wallpapers that the theme picker shows. */
public interface StyleStore {
}
