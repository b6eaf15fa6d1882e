package app.launcher

/** Loads the apps' use over a range from a usage reader, for running off the main thread. */
class YearlyUsageQuery(
    private val reader: UsageStatsReader,
    private val start: Long,
    private val end: Long,
    private val limit: Int?,
) : () -> List<UsageEntry> {
    override fun invoke(): List<UsageEntry> = reader.entries(start, end, limit)
}
