package app.launcher

/** What a theme made for a wallpaper takes from it: how its text is colored. */
typealias WallpaperOrigin = ThemeKind
