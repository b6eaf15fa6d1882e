package app.launcher

/** Reads the device's app usage history. */
interface UsageStatsReader {
    /** The apps' use between start and end (milliseconds), most used first; at most limit entries. */
    fun entries(start: Long, end: Long, limit: Int?): List<UsageEntry>

    /** How much of the range the history covers, as shown to the user (for example "40%"). */
    fun dataCoverage(range: YearRanges.Range): String
}
