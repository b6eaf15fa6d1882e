package app.launcher

/** Storing a theme's wallpaper changed the stored wallpaper. */
object WallpaperUpdated
