package app.launcher

/** The parts of the theme in use, as ThemeUpdateScheduler copies them into a CurrentTheme. */
class ThemeStateHolder {
    var colors: Any? = null
    var typography: Any? = null
    var shapes: Any? = null
    var wallpaper: Any? = null
    var iconPack: Any? = null
    var iconShape: Any? = null
    var font: Any? = null
    var background: Any? = null
    var foreground: Any? = null
    var palette: Any? = null
    var accent: Any? = null
    var statusBar: Any? = null
    var navigationBar: Any? = null
    var overlay: Any? = null
}
