package dralalio.launcher.ataglance

import app.launcher.AtAGlanceStyle
import app.launcher.AtAGlanceTextStyle
import app.launcher.isClockVisible
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment
import dralalio.launcher.text.RemoteFont

/**
 * The overlap clock: hours and minutes drawn over each other in one font. size is the text size
 * (dp), gap the horizontal spacing, textSize the font weight, flag a colon as divider and spacing
 * the share by which the two parts overlap.
 */
data class `OverlapClockStyle$Serialized`(
    @JvmField val uuid: String,
    @JvmField val info: AtAGlanceInfo,
    @JvmField val font: RemoteFont,
    @JvmField val size: Int,
    @JvmField val alignment: HorizontalClockAlignment,
    @JvmField val gap: Float,
    @JvmField val textSize: Int,
    @JvmField val colorA: AtAGlanceColorOverride?,
    @JvmField val colorB: AtAGlanceColorOverride?,
    @JvmField val flag: Boolean,
    @JvmField val spacing: Float,
) : AtAGlanceTextStyle {
    override fun isEnabled() = isClockVisible(this)

    override fun getLabel() = uuid

    override fun getInfo() = info

    companion object

    // The uuid under the name the built-in themes read
    @JvmField val id: String = uuid

    override fun getUuid() = uuid

    override fun descriptor() = AtAGlanceStyle.Descriptor("overlap_clock", font.id)
}
