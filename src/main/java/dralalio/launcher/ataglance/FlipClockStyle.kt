package dralalio.launcher.ataglance

import app.launcher.AtAGlanceStyle
import app.launcher.AtAGlanceTextStyle
import app.launcher.isClockVisible
import dralalio.launcher.text.RemoteFont

/**
 * The flip clock: digits on cards in a font; flag is the cards' corner radius, flag2 the divider
 * height, flag3 the card color override and secondaryColor the digits' color override.
 */
data class `FlipClockStyle$Serialized`(
    @JvmField val uuid: String,
    @JvmField val info: AtAGlanceInfo,
    @JvmField val font: RemoteFont,
    @JvmField val flag: Int,
    @JvmField val flag2: Int,
    @JvmField val flag3: AtAGlanceColorOverride?,
    @JvmField val secondaryColor: AtAGlanceColorOverride?,
) : AtAGlanceTextStyle {
    override fun isEnabled() = isClockVisible(this)

    override fun getLabel() = uuid

    override fun getInfo() = info

    override fun getUuid() = uuid

    override fun descriptor() = AtAGlanceStyle.Descriptor("flip_clock", font.id)

    companion object
}
