package dralalio.launcher.ataglance

import app.launcher.AtAGlanceStyle
import app.launcher.AtAGlanceTextStyle
import app.launcher.isClockVisible
import dralalio.launcher.ataglance.clock.VerticalClockView
import dralalio.launcher.text.RemoteFont

/**
 * The vertical clock: hours over minutes in a font; flag is the text size (dp), flag2 the gap
 * between the rows (dp), flag3 the 24-hour format, spacing the letter spacing, tag which digits
 * take the primary or the secondary color, colorA and colorB those colors' overrides.
 */
data class `VerticalClockStyle$Serialized`(
    @JvmField val uuid: String,
    @JvmField val info: AtAGlanceInfo,
    @JvmField val font: RemoteFont,
    @JvmField val flag: Int,
    @JvmField val flag2: Int,
    @JvmField val flag3: Boolean,
    @JvmField val spacing: Float,
    @JvmField val tag: VerticalClockView.ColorPattern,
    @JvmField val colorA: AtAGlanceColorOverride?,
    @JvmField val colorB: AtAGlanceColorOverride?,
) : AtAGlanceTextStyle {
    override fun isEnabled() = isClockVisible(this)

    override fun getLabel() = uuid

    override fun getInfo() = info

    override fun getUuid() = uuid

    override fun descriptor() = AtAGlanceStyle.Descriptor("vertical_clock", font.id)

    companion object
}
