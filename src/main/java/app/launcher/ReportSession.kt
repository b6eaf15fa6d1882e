package app.launcher

/** The app session a performance report is about: its id, the app version, how many sessions came before and when it began. */
data class ReportSession(
    @JvmField val sessionId: String,
    @JvmField val version: String,
    @JvmField val count: Int,
    @JvmField val timestamp: Long,
)
