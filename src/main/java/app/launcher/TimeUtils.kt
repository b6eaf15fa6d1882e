package app.launcher

/** Checks on the numbered time-unit codes, which start at 1. */
object TimeUtils {
    /** Zero is no code and throws. */
    @JvmStatic
    fun validate(value: Int) {
        if (value == 0) throw NullPointerException()
    }
}
