package app.launcher

/** A color as an ARGB int, with the name it is shown under, if any. */
data class ColorValue(val value: Int, val label: CharSequence? = null)
