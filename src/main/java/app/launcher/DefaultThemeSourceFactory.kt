package app.launcher

/** The theme source factory the app binds: the wallpaper loader. */
typealias DefaultThemeSourceFactory = WallpaperLoader2
