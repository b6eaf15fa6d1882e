package app.launcher

/** Estimates the total phone use over a range. */
interface UsageEstimator {
    fun estimateTotal(range: YearRanges.Range): Any
}
