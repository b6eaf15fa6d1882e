package app.launcher

/** What a theme made for a wallpaper takes from it: the wallpaper's theme selection. */
typealias WallpaperOrigin = ThemeSelection
