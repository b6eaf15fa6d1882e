package app.launcher

/**
 * What a per-item theme state is built with: the wallpaper store, wallpaper helpers, themed
 * contexts and the theme zygote provider (ThemeStateCollector hands them on to ThemeStateInstance).
 */
open class ThemeDependencies(
    @JvmField val wallpaperStorage: WallpaperStorage?,
    @JvmField val wallpaperUtils: Any?,
    @JvmField val styledContexts: Any?,
    @JvmField val themeZygoteProvider: Any?
)
