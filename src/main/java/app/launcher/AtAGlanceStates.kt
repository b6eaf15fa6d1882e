package app.launcher

import dralalio.launcher.ataglance.AtAGlanceColorOverride

// The at-a-glance styles as the style controller builds them from their stored forms.
typealias AnalogClockState = AnalogClockStyle
typealias FlipClockState = FlipClockParams
typealias HorizontalClockState = HorizontalClockParams
typealias OverlapClockState = OverlapClockParams
typealias MinimalistTextState = MinimalistTextStyle

/** The plain text style: the font set's text style at a scale. */
class BasicTextStyle(@JvmField val textStyle: TextStyle2, @JvmField val scale: Float) : BindingContext() {
    override fun getType(): Int = 78

    override fun equals(other: Any?): Boolean =
        other is BasicTextStyle && other.textStyle == textStyle && other.scale == scale

    override fun hashCode(): Int = textStyle.hashCode() * 31 + scale.hashCode()
}

/** The day-of-week style: the label's font and size (dp), an own text style and its colors. */
class DayOfWeekState(
    @JvmField val textAppearance: TextStyle2,
    @JvmField val sizeDp: Int,
    @JvmField val primaryColorOverride: AtAGlanceColorOverride?,
    @JvmField val textStyle: TextStyle2?,
    @JvmField val secondaryColorOverride: AtAGlanceColorOverride?,
) : BindingContext() {
    override fun getType(): Int = 76
}

/** No clock: the at-a-glance area shows its texts only. */
class NoClockState : BindingContext() {
    override fun getType(): Int = 77

    override fun equals(other: Any?): Boolean = other is NoClockState

    override fun hashCode(): Int = 77
}

/** Nothing at all: the at-a-glance area is hidden, as when the clock is swapped with a widget. */
class NoStyleState : BindingContext() {
    override fun getType(): Int = 79

    override fun equals(other: Any?): Boolean = other is NoStyleState

    override fun hashCode(): Int = 79
}
