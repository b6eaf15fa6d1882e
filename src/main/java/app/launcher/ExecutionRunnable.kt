package app.launcher

import java.io.IOException

/** Runs a call on the dispatcher and hands its response or failure to the callback. */
class ExecutionRunnable(private val call: CallEnqueueTask, private val callback: CallbackRunnable) : Runnable {
    override fun run() {
        try {
            if (call.canceled) throw IOException("Canceled")
            callback.onResponse(call.client.send(call))
        } catch (e: IOException) {
            callback.onFailure(e)
        }
    }
}
