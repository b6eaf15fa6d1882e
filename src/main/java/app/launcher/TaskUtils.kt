package app.launcher

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/** Waiting for background tasks. */
object TaskUtils {
    /** Waits up to four seconds for task, even on the main thread; returns its result. */
    @JvmStatic
    fun awaitEvenIfOnMainThread(task: Future<*>): Any? = task.get(4, TimeUnit.SECONDS)
}
