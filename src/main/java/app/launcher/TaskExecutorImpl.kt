package app.launcher

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Runs work on a background pool and posts callbacks to the main thread. */
class TaskExecutorImpl(
    @JvmField val executorContext: Context,
    @JvmField val lazyConfig: Lazy<ExecutorConfig>,
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val pool: ExecutorService = Executors.newCachedThreadPool()
    private val running = HashMap<Runnable, Future<*>>()

    /** Runs task on the main thread. */
    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    /** Runs task in the background; the returned handle cancels it. */
    fun schedule(token: Any?, task: Runnable): Future<*> = pool.submit(task)

    /** Runs task in the background and keeps its handle until it is cancelled. */
    @Synchronized
    fun submit(task: Runnable, token: Any?): Future<*> {
        val future = pool.submit(task)
        running[task] = future
        return future
    }

    /** Cancels a submitted task that has not finished. */
    @Synchronized
    fun cancel(task: Runnable) {
        running.remove(task)?.cancel(true)
    }
}
