package app.launcher

/** Writes synced items to where the launcher keeps them. */
class ItemWriterImpl(private val store: MutableList<Any?>) {
    @Synchronized
    fun writeAll(items: ArrayList<*>) {
        store.clear()
        store.addAll(items)
    }
}
