package dralalio.launcher.themes

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The artist credited for a wallpaper: name, website, signature and profile picture. */
@Serializable
data class ArtistInformation(
    @JvmField val name: String,
    @JvmField val websiteUrl: String?,
    @Serializable(with = SignatureSerializer::class) @JvmField val signature: ArtistSignature,
    @Serializable(with = ProfilePictureSerializer::class) @JvmField val profilePicture: ArtistProfilePicture,
)

@Suppress("UNCHECKED_CAST")
private object SignatureSerializer :
    KSerializer<ArtistSignature> by (ArtistSignature.`$serializer`.INSTANCE as KSerializer<ArtistSignature>)

@Suppress("UNCHECKED_CAST")
private object ProfilePictureSerializer :
    KSerializer<ArtistProfilePicture> by (ArtistProfilePicture.`$serializer`.INSTANCE as KSerializer<ArtistProfilePicture>)
