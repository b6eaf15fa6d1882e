package app.launcher

import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.themes.ArtistInformation
import app.launcher.ArtistHost
import coil3.asDrawable
import dralalio.launcher.icon.IconShape
import app.launcher.MaskedIconDrawable
import app.launcher.RemoteWallpaper

/**
 * Loads one of an artist's images. Index 0 loads the first image straight into the view;
 * any other index loads the second image and shows it squircle-masked.
 */
suspend fun loadArtistImage(
    host: ArtistHost,
    artist: ArtistInformation,
    imageView: AppCompatImageView,
    loadIndex: Int
) {
    val activity = host.activity
    val wallpaper = if (loadIndex == 0) artist.signature.resource else artist.profilePicture.resource
    val builder = ImageRequest(activity).apply {
        // Only a RemoteWallpaper sets the URL and cache keys; any other source type leaves the
        // request without them.
        when (val source = wallpaper) {
            is RemoteWallpaper -> {
                url = source.url
                memoryKey = source.cacheKey
                // Memory and disk lookups share one cache key, so both caches resolve to the same
                // entry.
                diskKey = source.cacheKey
            }
        }
        // Non-zero indexes get no view target; the view is filled after the fetch instead.
        if (loadIndex == 0) target = ImageViewTarget(imageView)
    }
    // Must run before build() so its settings reach the request.
    WallpaperLoader.configure(builder, loadIndex == 0)
    val request = builder.build()
    val result = ArtistFetchers.fetcherFor(activity).fetch(request)
    if (result is ErrorResult) {
        // Failures surface as an exception from this suspend call, leaving the view unchanged on
        // the masked path.
        throw ImageErrors.toThrowable(result)
    }
    if (loadIndex != 0) {
        // A null image is still wrapped and set, not skipped.
        imageView.setImageDrawable(
            MaskedIconDrawable(
                result.image?.asDrawable(activity.resources),
                null,
                false,
                IconShape.SQUIRCLE
            )
        )
    }
}
