package app.launcher

import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicBoolean

/** One call of a request through a client: it runs at most once and can be cancelled. */
class CallEnqueueTask(@JvmField val client: NetworkCallFactory, @JvmField val request: ServiceDispatcher) {
    @JvmField val executed = AtomicBoolean(false)
    @JvmField var result: Any? = null
    @Volatile @JvmField var canceled = false
    @Volatile @JvmField var connection: HttpURLConnection? = null

    fun cancel() {
        canceled = true
        connection?.disconnect()
    }
}
