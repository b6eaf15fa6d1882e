package app.launcher

/** A closed range of values, from min to max. */
data class ValueRange(
    @JvmField val min: Double,
    @JvmField val max: Double,
)
