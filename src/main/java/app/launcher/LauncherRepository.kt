package app.launcher

/** The launcher's catalog of entries and the shortcuts waiting to be placed. */
class LauncherRepository {
    class Catalog {
        private val items = ArrayList<Any?>()

        fun add(item: Any?) = synchronized(items) { items.add(item) }

        fun snapshot(): List<Any?> = synchronized(items) { ArrayList(items) }
    }

    @JvmField
    val catalog = Catalog()

    @JvmField
    val pendingShortcuts: MutableList<Any?> = java.util.Collections.synchronizedList(ArrayList())
}
