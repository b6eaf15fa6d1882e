package app.launcher

/** Icon-pack entries loaded so far; a rebuild drops them so they load again. */
class IconPackCache {
    private val entries = HashMap<String, Any>()

    fun rebuild(keepLoaded: Boolean) {
        if (!keepLoaded) entries.clear()
    }
}
