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
}
