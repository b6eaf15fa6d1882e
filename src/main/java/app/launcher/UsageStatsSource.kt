package app.launcher

import android.app.usage.UsageStatsManager
import android.content.Context
import dralalio.launcher.usage.stats.UnknownAppUseException

/** Reads app usage from the system's usage stats. */
class UsageStatsSource(private val context: Context) {
    /** An app's foreground time in a range, in milliseconds. */
    class PackageUsage(@JvmField val totalTime: Long)

    /** Usage by package name in range, limited to packages when given. */
    fun queryUsage(range: TimeRange, packages: Set<String>?): Result<Map<String, PackageUsage>> {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
            ?: return Result.failure(UnknownAppUseException("Usage stats are not available", null))
        val stats = manager.queryAndAggregateUsageStats(range.start, range.end)
        val usage = LinkedHashMap<String, PackageUsage>()
        for ((packageName, stat) in stats) {
            if (packages == null || packageName in packages) usage[packageName] = PackageUsage(stat.totalTimeInForeground)
        }
        return Result.success(usage)
    }

    /**
     * The app sessions in a range (the usage report's AppUseSession rows): package, the time the app
     * came to the foreground and how long it stayed there; a screen of the app that comes up while
     * the app is the last one used goes on with its session, as the year review counts one launch.
     */
    fun sessions(start: Long, end: Long): List<Triple<String, Long, Long>> {
        val events = (context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager)?.queryEvents(start, end) ?: return emptyList()
        val sessions = ArrayList<Triple<String, Long, Long>>()
        var app: String? = null
        var began = 0L
        var used = 0L
        var shownSince: Long? = null
        fun leave(time: Long) {
            shownSince?.let { used += time - it }
            shownSince = null
        }
        val event = android.app.usage.UsageEvents.Event()
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND) {
                if (event.packageName != app) {
                    leave(event.timeStamp)
                    app?.let { sessions += Triple(it, began, used) }
                    app = event.packageName
                    began = event.timeStamp
                    used = 0L
                }
                if (shownSince == null) shownSince = event.timeStamp
            } else if (event.eventType == android.app.usage.UsageEvents.Event.MOVE_TO_BACKGROUND && event.packageName == app) {
                leave(event.timeStamp)
            }
        }
        leave(end)
        app?.let { sessions += Triple(it, began, used) }
        return sessions
    }

    /** A reader of the usage history (UsageStatsCards opens one when its section starts). */
    fun openReader(): UsageStatsReader = object : UsageStatsReader {
        private val manager get() = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager

        override fun entries(start: Long, end: Long, limit: Int?): List<UsageEntry> {
            val manager = manager ?: return emptyList()
            // Launches: the times an app came to the foreground in the range.
            val launches = HashMap<String, Int>()
            val events = manager.queryEvents(start, end)
            val event = android.app.usage.UsageEvents.Event()
            // a screen of the app that went to the background last (as the system counts launches): not a new launch
            var last: String? = null
            while (events != null && events.hasNextEvent()) {
                events.getNextEvent(event)
                if (event.eventType == android.app.usage.UsageEvents.Event.MOVE_TO_BACKGROUND) last = event.packageName
                else if (event.eventType == android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND && event.packageName != last) {
                    launches[event.packageName] = (launches[event.packageName] ?: 0) + 1
                }
            }
            val entries = manager.queryAndAggregateUsageStats(start, end)
                .map { (packageName, stat) -> UsageEntry(packageName, launches[packageName] ?: 0, stat.totalTimeInForeground) }
                .filter { it.usageMillis > 0L }
                .sortedByDescending { it.usageMillis }
            return if (limit != null) entries.take(limit) else entries
        }

        override fun dataCoverage(range: YearRanges.Range): String {
            val length = range.end - range.start
            val manager = manager
            if (manager == null || length <= 0L) return "0%"
            // The history starts at the oldest stats the system still keeps inside the range.
            val earliest = manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, range.start, range.end)
                .minOfOrNull { it.firstTimeStamp } ?: return "0%"
            val covered = minOf(range.end, System.currentTimeMillis()) - maxOf(range.start, earliest)
            return "${(covered.coerceIn(0L, length) * 100 / length)}%"
        }
    }
}
