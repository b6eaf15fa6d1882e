package app.launcher

import androidx.core.graphics.ColorUtils

/** A colour as hue (0-360), saturation and lightness (0-1). */
class HslColor(val hue: Float, val saturation: Float, val lightness: Float) {
    /** The same colour with its lightness kept within range. */
    fun limitTo(range: ValueRange): HslColor =
        HslColor(hue, saturation, lightness.coerceIn(range.min.toFloat(), range.max.toFloat()))

    fun toColor(): Int = ColorUtils.HSLToColor(floatArrayOf(hue, saturation, lightness))

    companion object {
        @JvmStatic
        fun fromColor(color: Int): HslColor {
            val hsl = FloatArray(3)
            ColorUtils.colorToHSL(color, hsl)
            return HslColor(hsl[0], hsl[1], hsl[2])
        }
    }
}
