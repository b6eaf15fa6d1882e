package app.launcher

import android.content.Context

/** Runs a request's work with the executor's context and config, then hands the outcome back. */
class ExecutorTask(
    @JvmField val context: Context,
    @JvmField val config: ExecutorConfig,
    @JvmField val callback: ResumeCallback,
) : Runnable {
    override fun run() {
        val request = callback.request as WorkRequest
        callback.onResult(runCatching { request.execute(context, config) })
    }
}
