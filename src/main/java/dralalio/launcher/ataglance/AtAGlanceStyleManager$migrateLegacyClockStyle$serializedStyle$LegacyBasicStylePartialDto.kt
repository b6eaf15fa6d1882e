package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont
import kotlinx.serialization.Serializable

/** The part of a legacy serialized at-a-glance style that its migration reads: the style name and remote font. */
@Serializable
class `AtAGlanceStyleManager$migrateLegacyClockStyle$serializedStyle$LegacyBasicStylePartialDto`(
    @JvmField val style: String? = null,
    @JvmField val remoteFont: RemoteFont? = null,
)
