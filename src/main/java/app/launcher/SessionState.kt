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

    /** The items the host node shows, as the home observes them. */
    @JvmField val value = androidx.lifecycle.MutableLiveData<Any?>()

    /** The node whose items value holds; null when no node owns it. */
    @JvmField var owner: Any? = null

    /** The value the home fragment shows again when it becomes the host. */
    @JvmField var pendingValue: Any? = null

    /** Whether the home fragment has shown pendingValue again since it became the host. */
    @JvmField var restored: Boolean = false

    /** Drops an owner that is no longer the host, so no stale node owns the value. */
    fun reset() {
        val node = owner
        if (node is NodeController && !node.isSameHost()) {
            owner = null
        }
    }
}
