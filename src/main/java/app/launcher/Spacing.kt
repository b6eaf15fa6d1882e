package app.launcher

import kotlin.math.roundToInt

/** Turns a length already scaled by the display density into whole pixels. */
object Spacing {
    @JvmStatic
    fun toPx(value: Double): Int = value.roundToInt()
}
