package app.launcher

/** A span of wall-clock time, from start to end in epoch milliseconds. */
data class TimeRange(
    @JvmField val start: Long,
    @JvmField val end: Long,
)
