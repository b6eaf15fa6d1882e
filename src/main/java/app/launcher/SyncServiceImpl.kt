package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/** Syncs the launcher's data sets and tells its listeners which set was synced. */
class SyncServiceImpl : SyncService, PaletteSource {
    @JvmField val listeners: MutableList<ChannelListener> = CopyOnWriteArrayList()
    private val synced = LinkedHashSet<String>()

    override fun syncNow() {
        val names = synchronized(synced) { synced.toList() }
        for (name in names) load(name)
    }

    /** Syncs the named data set and tells the listeners. */
    fun load(name: String): Any? {
        synchronized(synced) { synced.add(name) }
        for (listener in listeners) listener.onEvent(name)
        return Unit
    }
}
