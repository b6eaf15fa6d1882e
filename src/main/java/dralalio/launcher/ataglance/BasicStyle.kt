package dralalio.launcher.ataglance

import app.launcher.AtAGlanceStyle
import app.launcher.AtAGlanceTextStyle
import dralalio.launcher.text.RemoteFont

/** The basic at-a-glance style: a line of text in a font, at a scale, with an optional label. */
object BasicStyle {

    data class Serialized(
        @JvmField val uuid: String,
        @JvmField val info: AtAGlanceInfo,
        @JvmField val remoteFont: RemoteFont?,
        @JvmField val scale: Float,
        @JvmField val label: String?,
        @JvmField val enabled: Boolean = true,
    ) : AtAGlanceTextStyle {
        /** The font the text is drawn in; none means the current font set's. */
        val font: RemoteFont?
            get() = remoteFont

        /** What the style shows (its at-a-glance info); a stored style always has it. */
        val itemsRef: AtAGlanceInfo?
            get() = info

        override fun isEnabled() = app.launcher.isClockVisible(this)

        /** The label the chosen style is stored under (the controller persists it): its uuid. */
        override fun getLabel() = uuid

        override fun getInfo() = info

        override fun getUuid() = uuid

        /** The variant is the font's id; the scale is the one option. */
        override fun descriptor() = AtAGlanceStyle.Descriptor("basic", remoteFont?.id, mapOf("scale" to scale.toString()))
    }
}
