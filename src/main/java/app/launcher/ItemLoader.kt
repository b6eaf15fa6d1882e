package app.launcher

/** Loads the home list's items into [homeFragment], with what the session provides. */
class ItemLoader(
    @JvmField val homeFragment: HomeFragment,
    @JvmField val resources: Any?,
    @JvmField val wallpaperManager: Any?,
    @JvmField val attributeApplier: Any?,
    @JvmField val ioDispatcher: Any?,
    @JvmField val themeRepository: Any?,
)
