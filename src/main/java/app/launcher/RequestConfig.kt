package app.launcher

/** The source of a theme made for a wallpaper: any theme source (the switcher's new theme is the user's). */
typealias RequestConfig = ThemeSource
