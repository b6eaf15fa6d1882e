package app.launcher

/** One app's usage: launches and time in the foreground. */
data class UsageEntry(val packageName: String, val launches: Int, val usageMillis: Long) {
    fun reset(): UsageEntry = copy(launches = 0, usageMillis = 0L)
}
