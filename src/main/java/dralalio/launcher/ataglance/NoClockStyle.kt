package dralalio.launcher.ataglance

import app.launcher.AtAGlanceTextStyle

/** The at-a-glance style that shows no clock at all. */
object NoClockStyle {

    data class Serialized(
        @JvmField val uuid: String = "D1E8BD54-4CA6-4B57-9089-72117E37053E",
        @JvmField val enabled: Boolean = true,
    ) : AtAGlanceTextStyle {
        override fun isEnabled() = enabled

        override fun getLabel(): String? = null

        override fun getInfo() = AtAGlanceInfo("No clock")
    }
}
