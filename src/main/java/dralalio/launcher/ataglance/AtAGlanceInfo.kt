package dralalio.launcher.ataglance

import kotlinx.serialization.Serializable

/** What the style list shows of a stored at-a-glance style: its name. */
@Serializable
data class AtAGlanceInfo(@JvmField val name: String)
