package app.launcher

/** The zoom range of the wallpaper crop view: from fitting the view up to four times that. */
class FloatConverter : ClosedFloatingPointRange<Float> {
    override val start = 1f
    override val endInclusive = 4f

    override fun lessThanOrEquals(a: Float, b: Float) = a <= b
}
