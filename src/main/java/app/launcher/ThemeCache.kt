package app.launcher

/** Theme data kept between reads; applying a theme invalidates it. */
object ThemeCache {
    private val entries = java.util.concurrent.ConcurrentHashMap<Any, Any>()

    fun getOrPut(key: Any, load: () -> Any): Any = entries.getOrPut(key, load)

    @JvmStatic
    fun invalidate() {
        entries.clear()
    }
}
