package app.launcher

/** Shortcuts looked up so far, by key. */
class ShortcutCache {
    private val entries = HashMap<String, Any>()

    operator fun get(key: String): Any? = entries[key]

    fun put(key: String, value: Any) {
        entries[key] = value
    }

    fun clear() {
        entries.clear()
    }
}
