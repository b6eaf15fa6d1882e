/*
 * Reads the store's current snapshot and applies every queued update from the holder to it through
 * a shared scope. It then empties the queue and sets the completion flag under the lock. It
 * returns the resulting value together with its hash and the cache's count.
 */
package app.launcher

class ThemedIconRenderer_Continuation(
    @JvmField val component: ClockDataStore,
    @JvmField val badgeLoaderRef: BadgeHolder
) : suspend () -> StoreSnapshot {

    override suspend fun invoke(): StoreSnapshot {
        val lock = Locks.create()
        val done = CompletionFlag()
        val current = StoreValueRef()
        current.value = ClockDataStore.readSnapshot(component, true).value
        val scope = UpdateScope(lock, done, current, component)

        // Apply every queued update before the queue is cleared.
        val iterable = badgeLoaderRef.value as List<*>?
        if (iterable != null) {
            for (element in iterable) {
                (element as PendingUpdate).applyTo(scope)
            }
        }
        badgeLoaderRef.value = null

        lock.lock()
        try {
            done.value = true
        } finally {
            lock.unlock(null)
        }

        val value = current.value
        // A null value gets hash 0, so an empty store still yields a snapshot.
        val hash = value?.hashCode() ?: 0
        // A cache value that is not a Number throws ClassCastException here.
        val count = (component.cache.awaitAwaitCloseAndGetValue() as Number).toInt()
        return StoreSnapshot(value, hash, count)
    }
}
