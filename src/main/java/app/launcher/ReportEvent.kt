package app.launcher

/** One session report: the session, its settings and the recorded name and version. */
data class ReportEvent(
    @JvmField val sessionId: Any?,
    @JvmField val appVersion: Any?,
    @JvmField val count: Any?,
    @JvmField val timestamp: Any?,
    @JvmField val settings: CollectionSettings,
    @JvmField val name: String?,
    @JvmField val version: String?,
)
