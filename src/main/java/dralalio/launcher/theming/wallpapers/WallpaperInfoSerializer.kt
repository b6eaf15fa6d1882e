package dralalio.launcher.theming.wallpapers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * One wallpaper of the collection manifest as the server writes it: the JSON names are
 * the WallpaperInfo fields' names; title and category may be
 * left out.
 */
object WallpaperInfoSerializer : KSerializer<WallpaperInfo> {
    @Serializable
    @SerialName("dralalio.launcher.theming.wallpapers.WallpaperInfo")
    private class Entry(
        val id: String,
        val type: String,
        val location: String,
        val title: String? = null,
        val categoryName: String? = null,
    )

    override val descriptor = Entry.serializer().descriptor

    override fun serialize(encoder: Encoder, value: WallpaperInfo) =
        encoder.encodeSerializableValue(Entry.serializer(), Entry(value.id, value.type, value.location, value.title, value.categoryName))

    override fun deserialize(decoder: Decoder): WallpaperInfo =
        decoder.decodeSerializableValue(Entry.serializer()).let { WallpaperInfo(it.id, it.type, it.location, it.title, it.categoryName) }

    /** The manifest's "wallpapers" list. */
    @JvmStatic
    fun list(): KSerializer<List<WallpaperInfo>> = ListSerializer(WallpaperInfoSerializer)
}
