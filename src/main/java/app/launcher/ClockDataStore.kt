package app.launcher

import androidx.datastore.core.DataStore
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first

/**
 * A store of the app's settings data: the project's name for androidx.datastore's store
 * (DataStoreImpl). The library's implementation and its reading, locking and version counter are
 * not reachable from here (internal/private), so this holds a public [DataStore] and works through
 * its public API: reads are `data`, writes are `updateData`.
 */
class ClockDataStore(@JvmField val store: DataStore<Any?>) {
    /** The store's version: one more for every update written through [updateData]. */
    @JvmField
    val cache = StoreVersion()

    /** Writes transform's result as the store's new value (the pending updates of UpdateScope write through this). */
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        val value = store.updateData(transform)
        cache.increment()
        return value
    }

    companion object {
        /**
         * The store's current value. requireLock is the library's "read under the write lock"
         * flag; DataStore.data takes the library's own lock, so both read the same way.
         */
        @JvmStatic
        suspend fun readSnapshot(component: ClockDataStore, requireLock: Boolean): StoreRead =
            StoreRead(component.store.data.first())
    }
}

/** One read of a store: its value. */
class StoreRead(@JvmField val value: Any?)

/** A store's version counter. */
class StoreVersion {
    private val count = AtomicInteger()

    fun increment(): Int = count.incrementAndGet()

    /** The current version. */
    fun awaitAwaitCloseAndGetValue(): Int = count.get()
}

/** The value a store holds while its pending updates are applied, replaced by each update. */
class StoreValueRef {
    @Volatile
    var value: Any? = null
}
