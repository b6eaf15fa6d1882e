package app.launcher

/** How long an app was in the foreground, in milliseconds. */
data class UsageDuration(@JvmField val millis: Long)
