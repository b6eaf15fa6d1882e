package app.launcher

/** Where an icon is shown, which picks the size it is scaled to; UNSCALED keeps the view's own. */
enum class IconSize {
    LAUNCHER_SCREEN,
    POPUP,
    SEARCH,
    UNSCALED,
}
