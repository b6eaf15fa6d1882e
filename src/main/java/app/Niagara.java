package app;

/** A shared theme's wallpaper that comes from the app's own catalogue: a theme's or a collection's. */
public interface Niagara extends Wallpaper {
}
