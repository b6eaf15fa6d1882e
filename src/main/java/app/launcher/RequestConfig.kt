package app.launcher

/** The source of a theme made for a wallpaper. */
class RequestConfig : ThemeSource() {
    override fun toString(): String = "Wallpaper"
}
