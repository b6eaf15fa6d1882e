package app.launcher

/** Whether performance and crash collection are on, and the sampling rate of a report. */
data class CollectionSettings(
    @JvmField val performance: CollectionState,
    @JvmField val crashlytics: CollectionState,
    @JvmField val samplingRate: Double,
)
