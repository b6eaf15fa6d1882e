package app.launcher

/**
 * The launcher's items and who is told when they change. Item info changes pass a rate limiter
 * keyed by the change; caches are dropped before listeners run.
 */
class LauncherModel(
    @JvmField val stateStore: StateStore,
    @JvmField val contentLoader: ContentLoader,
    @JvmField val eventBus: OnboardingQueue,
) {
    private val items = ArrayList<LauncherItem>()
    private val caches = ArrayList<MutableMap<*, *>>()
    @JvmField val changeRateLimiter = RateLimiter(20, 1000L)
    @JvmField val listenerRegistry = ListenerRegistry()

    @Synchronized
    fun getAllItems(): List<LauncherItem> = ArrayList(items)

    @Synchronized
    fun setItems(newItems: Collection<LauncherItem>) {
        items.clear()
        items.addAll(newItems)
    }

    /** Registers a cache that is cleared whenever item info changes. */
    fun addCache(cache: MutableMap<*, *>) {
        caches.add(cache)
    }

    fun invalidateCaches() {
        for (cache in caches) cache.clear()
    }

    /** The item change listeners, in the order they were added. */
    class ListenerRegistry {
        @JvmField val listeners: MutableList<Any> = ArrayList()
    }

    /** Allows at most limit events of one key within windowMillis. */
    class RateLimiter(private val limit: Int, private val windowMillis: Long) {
        private val events = HashMap<Int, ArrayDeque<Long>>()

        @Synchronized
        fun isThrottled(key: Int): Boolean {
            val now = System.currentTimeMillis()
            val times = events.getOrPut(key) { ArrayDeque() }
            while (times.isNotEmpty() && now - times.first() > windowMillis) times.removeFirst()
            if (times.size >= limit) return true
            times.addLast(now)
            return false
        }
    }
}
