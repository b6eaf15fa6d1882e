package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/** A page of the feed: its entries are loaded off the main thread (task 24) and shown by its adapter while it is active. */
open class FeedPage(private val loader: () -> List<Any?>, private val adapter: ListAdapter) {
    fun interface ListAdapter {
        fun submit(entries: List<Any?>, animate: Boolean)
    }

    class Callbacks {
        private val listeners = CopyOnWriteArrayList<(FeedPage) -> Unit>()

        fun add(listener: (FeedPage) -> Unit) = listeners.add(listener)

        fun dispatch(page: FeedPage) = listeners.forEach { it(page) }
    }

    @JvmField
    var entries = ArrayList<Any?>()

    @JvmField
    val callbacks = Callbacks()

    @Volatile
    private var active = false

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun isActive(): Boolean = active

    fun listAdapter(): ListAdapter = adapter

    fun loadEntries(): ArrayList<Any?> = ArrayList(loader())

    open fun onEntriesLoaded() {
    }
}
