package app.launcher

/** Lengths of time in milliseconds. */
object TimeSpans {
    @JvmStatic
    fun of(amount: Long, scale: TimeScale): Long = amount * scale.millis

    @JvmStatic
    fun of(amount: Int, scale: TimeScale): Long = of(amount.toLong(), scale)
}
