package app.launcher

/**
 * A snapshot of the theme in use, as ThemeUpdateScheduler publishes it; [forced] tells whether it
 * was published without a background update.
 */
data class CurrentTheme(
    val forced: Boolean,
    val colors: Any?,
    val typography: Any?,
    val shapes: Any?,
    val wallpaper: Any?,
    val iconPack: Any?,
    val iconShape: Any?,
    val font: Any?,
    val background: Any?,
    val foreground: Any?,
    val palette: Any?,
    val accent: Any?,
    val statusBar: Any?,
    val navigationBar: Any?,
    val overlay: Any?
)
