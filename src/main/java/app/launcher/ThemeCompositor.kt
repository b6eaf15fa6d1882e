package app.launcher

import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.themes.ArtistInformation

/** Shows an artist theme's images: the cover and the artist's picture. */
interface ThemeCompositor {
    suspend fun applyArtistImage(information: ArtistInformation, coverView: AppCompatImageView, view: AppCompatImageView)
}
