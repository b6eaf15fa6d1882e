package app.launcher

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * One load of a remote font shared by every request for it: the first [start] makes the load,
 * which runs when first awaited; later calls get the same load, finished or not.
 */
class SharedFontLoad {
    private var load: Deferred<Any?>? = null

    @OptIn(DelicateCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> start(block: suspend () -> T): Deferred<T> {
        val current = load ?: GlobalScope.async(start = CoroutineStart.LAZY) { block() }.also { load = it }
        return current as Deferred<T>
    }
}
