package app.launcher

import android.app.usage.UsageStatsManager
import android.content.Context

/**
 * Estimates the phone use over a whole range from the recorded foreground time: the recorded part
 * is scaled up to the full range's length.
 */
class DefaultUsageEstimator(private val context: Context) : UsageEstimator {
    override fun estimateTotal(range: YearRanges.Range): Any {
        val manager = context.getSystemService(UsageStatsManager::class.java) ?: return TimeSpan(0L)
        val now = System.currentTimeMillis().coerceAtMost(range.end)
        if (now <= range.start) return TimeSpan(0L)
        val stats = manager.queryAndAggregateUsageStats(range.start, now).values
        val recorded = stats.sumOf { it.totalTimeInForeground }
        val firstRecorded = stats.minOfOrNull { it.firstTimeStamp }?.coerceAtLeast(range.start) ?: return TimeSpan(0L)
        val covered = (now - firstRecorded).coerceAtLeast(1L)
        return TimeSpan((recorded.toDouble() * (range.end - range.start) / covered).toLong())
    }
}
