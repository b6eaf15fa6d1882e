package app.launcher

import dralalio.launcher.theming.wallpaper.management.WallpaperRepository
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface

open class WallpaperLoader(
    private val wallpaperRepository: WallpaperRepository
) {
    /** The same as invoke, under the name its continuation frame (WallpaperLoadContinuation) calls. */
    suspend fun loadWallpaper(): WallpaperData = invoke()

    suspend operator fun invoke(): WallpaperData {
        val wallpaper = wallpaperRepository.wallpaperSettings.loadSelection()
        return when (wallpaper) {
            is ImageData -> {
                // getOrThrow rethrows a failed lookup, so a missing image file fails the whole
                // load instead of falling back.
                val file = wallpaperRepository.wallpaperFiles.resolveFile(wallpaper.imageId).getOrThrow()
                // BitmapFactory.decodeFile returns null on an unreadable or non-image file;
                // requireNotNull turns that into an IllegalArgumentException.
                val bitmap = requireNotNull(BitmapFactory.decodeFile(file.absolutePath)) {
                    "failed to decode bitmap"
                }
                wallpaperRepository.prepareWallpaperBitmap(bitmap, ExifInterface(file.absolutePath))
            }

            is CustomWallpaper -> wallpaperRepository.decodeWallpaperDrawable(
                wallpaper.resolver.resolve(wallpaperRepository.wallpaperStorage)
            )
            is ThemeWallpaper -> {
                // The theme is resolved at load time, so later theme changes apply on the next
                // invocation.
                val theme = wallpaper.themeDefinition.resolve(wallpaperRepository.themeStore)
                val definition = theme.wallpaper
                wallpaperRepository.applyWallpaperSource(definition)
            }

            // No bitmap; only the current theme's color palette.
            is DefaultWallpaper -> WallpaperData(null, wallpaperRepository.themeConfig.colorPalette)
            // A collection wallpaper is set on the system by the wallpaper applier; here, like the
            // default, it gives only the current palette.
            else -> WallpaperData(null, wallpaperRepository.themeConfig.colorPalette)
        }
    }

    companion object {
        /** An image loaded straight into its view fades in; one drawn by other code comes as it is. */
        fun configure(request: ImageRequest, intoView: Boolean) {
            request.crossfade = intoView
        }
    }
}
