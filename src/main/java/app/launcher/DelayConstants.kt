package app.launcher

/**
 * A span of time in milliseconds, as paired with an app's usage time.
 */
class DelayConstants(@JvmField val millis: Long) {
    companion object {
        /** The delay to post a runnable with: the given milliseconds, never below zero. */
        @JvmStatic
        fun delayFor(delayMs: Long): Long = delayMs.coerceAtLeast(0L)
    }
}
