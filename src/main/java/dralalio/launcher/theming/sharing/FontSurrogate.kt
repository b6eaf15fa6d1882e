package dralalio.launcher.theming.sharing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The flat serial form of a shared theme's font; type tells which of id and name, hybrid, data is set. */
@Serializable
class FontSurrogate(
    @JvmField val type: String,
    @SerialName("id") @JvmField val identifier: String? = null,
    @JvmField val name: String? = null,
    @SerialName("hybrid") @JvmField val flag: Boolean? = null,
    @JvmField val data: ByteArray? = null,
) {
    /** Mask bit 2 leaves the id out, bit 4 the name, bit 8 the hybrid flag, bit 16 the data. */
    constructor(type: String, identifier: String?, name: String?, flag: Boolean?, data: ByteArray?, mask: Int) :
        this(type, if (mask and 2 != 0) null else identifier, if (mask and 4 != 0) null else name,
            if (mask and 8 != 0) null else flag, if (mask and 16 != 0) null else data)
}
