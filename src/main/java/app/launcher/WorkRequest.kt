package app.launcher

import android.content.Context

/** A unit of blocking work that the task executor runs off the main thread. */
fun interface WorkRequest {
    fun execute(context: Context, config: ExecutorConfig): Any?
}
