package app.launcher

/** A length of time; rawValue is in milliseconds. */
class TimeSpan(val rawValue: Long)
