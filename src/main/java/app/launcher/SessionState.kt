package app.launcher

/** What the home list's items are loaded with in this session. */
class SessionState(
    @JvmField val resources: Any?,
    @JvmField val wallpaperManager: Any?,
    @JvmField val attributeApplier: Any?,
    @JvmField val ioDispatcher: Any?,
    @JvmField val themeRepository: Any?,
) {
    /** Whether the session holds its loaded items' resources. */
    val isActive: Boolean
        get() = resources != null
}
