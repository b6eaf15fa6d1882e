package app.launcher

/** The theme source in use: the one that reads the current wallpaper and settings. */
typealias DefaultThemeSourceFactory = WallpaperLoader2
