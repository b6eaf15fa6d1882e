package dralalio.launcher.ataglance

import app.launcher.AtAGlanceStyle
import app.launcher.AtAGlanceTextStyle
import app.launcher.isClockVisible
import dralalio.launcher.text.RemoteFont

/**
 * The day-of-week style: the label in a font at size (dp) with its color override (alignment),
 * and an optional second font with its own color override (flag).
 */
data class `DayOfWeekStyle$Serialized`(
    @JvmField val uuid: String,
    @JvmField val info: AtAGlanceInfo,
    @JvmField val font: RemoteFont,
    @JvmField val size: Int,
    @JvmField val alignment: AtAGlanceColorOverride?,
    @JvmField val secondaryFont: RemoteFont?,
    @JvmField val flag: AtAGlanceColorOverride?,
) : AtAGlanceTextStyle {
    override fun isEnabled() = isClockVisible(this)

    override fun getLabel() = uuid

    override fun getInfo() = info

    // The uuid under the name the built-in themes read
    @JvmField val id: String = uuid

    override fun getUuid() = uuid

    override fun descriptor() = AtAGlanceStyle.Descriptor("day_of_week", font.id)

    companion object
}
