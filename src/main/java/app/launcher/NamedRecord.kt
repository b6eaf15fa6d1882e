package app.launcher

/** A record known by its name; registered keys are kept for the app's lifetime. */
class NamedRecord(@JvmField val name: String) {
    companion object {
        private val keys = java.util.concurrent.CopyOnWriteArraySet<String>()

        @JvmStatic
        fun register(key: String) {
            keys.add(key)
        }
    }
}
