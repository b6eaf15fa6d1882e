package dralalio.launcher.ataglance

import app.launcher.AtAGlanceStyle
import app.launcher.AtAGlanceTextStyle
import app.launcher.isClockVisible
import dralalio.launcher.text.RemoteFont

/**
 * The minimalist text style: a large background text in a font at size flag (dp), letter spacing
 * flag2 and color override flag3, and an inner text in innerFont at innerSize (dp) and letter
 * spacing innerScale, split into segments spaced spacing to padding (dp) apart, gap (dp) from the
 * top and bottom; color is the base color override.
 */
data class `MinimalistTextStyle$Serialized`(
    @JvmField val uuid: String,
    @JvmField val info: AtAGlanceInfo,
    @JvmField val font: RemoteFont,
    @JvmField val flag: Int,
    @JvmField val flag2: Float,
    @JvmField val flag3: AtAGlanceColorOverride?,
    @JvmField val innerFont: RemoteFont,
    @JvmField val innerSize: Int,
    @JvmField val innerScale: Float,
    @JvmField val spacing: Int,
    @JvmField val padding: Int,
    @JvmField val gap: Int,
    @JvmField val color: AtAGlanceColorOverride?,
) : AtAGlanceTextStyle {
    override fun isEnabled() = isClockVisible(this)

    override fun getLabel() = uuid

    override fun getInfo() = info

    // The uuid under the name the built-in themes read
    @JvmField val id: String = uuid

    override fun getUuid() = uuid

    override fun descriptor() = AtAGlanceStyle.Descriptor("minimalist_text", font.id)

    companion object
}
