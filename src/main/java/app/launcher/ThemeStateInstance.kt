package app.launcher

/** The theme state made for one key, holding what ThemeStateCollector built it with. */
class ThemeStateInstance(
    @JvmField val key: StateKey?,
    @JvmField val collector: ThemeStateCollector,
    @JvmField val handler: ThemeHandler,
    @JvmField val scope: CollectorScope,
    @JvmField val wallpaperStorage: WallpaperStorage?,
    @JvmField val wallpaperUtils: Any?,
    @JvmField val styledContexts: Any?,
    @JvmField val themeZygoteProvider: Any?
)
