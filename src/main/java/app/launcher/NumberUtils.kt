package app.launcher

import java.text.NumberFormat

object NumberUtils {
    /** The number rounded to a whole number, in the user's locale. */
    @JvmStatic
    fun format(value: Double): String = NumberFormat.getIntegerInstance().format(value)
}
