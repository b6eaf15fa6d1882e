package app.launcher

/** Units of time, with their length in milliseconds. */
enum class TimeScale(val millis: Long) {
    MILLISECONDS(1L),
    SECONDS(1_000L),
    MINUTES(60_000L),
    HOURS(3_600_000L),
    DAYS(86_400_000L),
}
