package dralalio.launcher.text

import kotlinx.serialization.Serializable

/** A downloadable font: a family name and its variant, "regular" or a weight such as "700". */
@Serializable
data class RemoteFont(@JvmField val family: String, @JvmField val variant: String) {

    /** The variant as a weight in hundreds; 4 is regular. */
    constructor(family: String, weight: Int) : this(family, if (weight == 4) "regular" else "${weight}00")

    /** "family", or "family:variant" for a variant other than regular. */
    val id: String
        get() = if (variant == "regular") family else "$family:$variant"

    /** The id, as the theme analytics name the font. */
    val name: String get() = id

    companion object {
        /** Parses an id; a malformed one fails with IllegalArgumentException. */
        @JvmStatic
        @JvmName("fromId")
        fun fromId(id: String): Result<RemoteFont> = runCatching {
            val family = id.substringBefore(':')
            val variant = if (':' in id) id.substringAfter(':') else "regular"
            require(family.isNotEmpty() && family.all { it.isLetterOrDigit() || it == '-' }) { "Invalid font family in $id" }
            require(variant == "regular" || variant.all { it.isDigit() } && variant.isNotEmpty()) { "Invalid font variant in $id" }
            RemoteFont(family, variant)
        }
    }
}
