package app.launcher

import java.time.LocalDate
import java.time.ZoneId

/** Calendar years as time ranges in the device's time zone. */
object YearRanges {
    /** From the year's first instant (start) to the next year's first instant (end), in milliseconds. */
    class Range(val start: Long, val end: Long)

    @JvmStatic
    fun currentYear(): Int = LocalDate.now().year

    @JvmStatic
    fun forYear(year: Int): Range {
        val zone = ZoneId.systemDefault()
        val start = LocalDate.of(year, 1, 1).atStartOfDay(zone).toInstant().toEpochMilli()
        val end = LocalDate.of(year + 1, 1, 1).atStartOfDay(zone).toInstant().toEpochMilli()
        return Range(start, end)
    }
}
