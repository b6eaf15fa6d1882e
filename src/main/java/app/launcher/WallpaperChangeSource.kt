package app.launcher

/** The source of a theme made because the wallpaper changed. */
object WallpaperChangeSource : ThemeSource() {
    override fun toString(): String = "WallpaperChange"
}
