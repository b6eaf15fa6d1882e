package app.launcher

/**
 * Sends the app's session performance reports through its bridge; nothing is sent while it is
 * disabled. fileState holds the current session's name.
 */
class PerformanceReporter(
    @JvmField val fileState: FileState,
    @JvmField val sampling: Sampling,
    @JvmField val sinkConfig: Any?,
    @JvmField val bridge: Bridge,
) {
    @JvmField @Volatile var enabled = false

    fun isEnabled(): Boolean = enabled

    /** The share of sessions that are reported, from 0 to 1. */
    fun interface Sampling {
        fun rate(): Double
    }

    /** Queues a report to be sent. */
    fun interface Bridge {
        fun enqueue(job: ReportJob)
    }
}
