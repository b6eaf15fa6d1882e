package dralalio.launcher.theming.sharing

import app.launcher.ThemeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The flat serial form of a shared theme's icon pack; type tells which of id and package is set. */
@Serializable
class IconPackSurrogate(
    @JvmField val type: String,
    @SerialName("id") @JvmField val identifier: String? = null,
    @SerialName("package") @JvmField val packageName: String? = null,
    @SerialName("size") @JvmField val option: Int,
    @SerialName("shape") @JvmField val themeSerializer: ThemeSerializer,
) {
    /** Mask bit 2 leaves the id out, bit 4 the package. */
    constructor(type: String, identifier: String?, packageName: String?, option: Int, themeSerializer: ThemeSerializer, mask: Int) :
        this(type, if (mask and 2 != 0) null else identifier, if (mask and 4 != 0) null else packageName, option, themeSerializer)
}
