package app.launcher

import android.app.usage.UsageStatsManager
import android.content.Context

/** App usage of the Digital Wellbeing initiative. */
class WellbeingRepository(private val context: Context) {
    val usageStore = UsageStore()

    /** Rebuilds today's entries from the system's usage stats. */
    fun recalculate() {
        val manager = context.getSystemService(UsageStatsManager::class.java) ?: return
        val now = System.currentTimeMillis()
        val stats = manager.queryAndAggregateUsageStats(now - 24 * 60 * 60 * 1000L, now)
        usageStore.update(true) {
            stats.values.map { UsageEntry(it.packageName, 0, it.totalTimeInForeground) }
        }
    }
}
