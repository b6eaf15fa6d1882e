package app.launcher

import java.io.IOException

/** Sends a call again, up to [retries] more times, when it fails with an I/O error and is not cancelled. */
class RetryInterceptor(private val retries: Int) {
    fun intercept(call: CallEnqueueTask, proceed: () -> HttpResponse): HttpResponse {
        var attempt = 0
        while (true) {
            try {
                return proceed()
            } catch (e: IOException) {
                if (call.canceled || attempt++ >= retries) throw e
            }
        }
    }
}
