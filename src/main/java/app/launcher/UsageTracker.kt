package app.launcher

/** App launches recorded with their time. */
class UsageTracker {
    private val launches = ArrayList<Pair<String, Long>>()

    fun record(packageName: String, time: Long) {
        launches.add(packageName to time)
    }

    fun clearRange(range: TimeRange) {
        launches.removeAll { it.second in range.start..range.end }
    }

    fun clearAll() {
        launches.clear()
    }
}
