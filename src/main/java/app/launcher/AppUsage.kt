package app.launcher

/** How long an app was used in a time range. */
data class AppUsage(@JvmField val app: App, @JvmField val duration: UsageDuration)
