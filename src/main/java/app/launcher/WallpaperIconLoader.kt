/*
 * Loads an app icon by first decoding bytes stored by the icon factory, and otherwise renders it
 * on the IO dispatcher. A fresh render is written back to the disk cache in a child coroutine of
 * the receiver scope. Palette refresh passes its arguments straight to the wallpaper theme
 * manager.
 */
package app.launcher

import android.database.SQLException
import dralalio.launcher.icon.IconShape
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Icon loading and wallpaper palette refresh jobs for the launcher.
 */
internal class WallpaperIconLoader {

    /**
     * forceReload skips both the stored-bytes lookup and the later write-back. The result is null
     * only when rendering yields null.
     */
    suspend fun CoroutineScope.loadIcon(
        forceReload: Boolean,
        iconManager: ThemedIconRenderer,
        source: IconRenderKey,
        lowPriority: Boolean,
    ): IconResult? {
        // Try the stored icon bytes first
        if (!forceReload) {
            val iconId = source.app.id
            // A SQLException is logged and handled as if no icon were stored, so the icon is
            // rendered instead.
            val diskBytes = try {
                if (lowPriority) {
                    iconManager.iconFactory.getLowPriorityIcon(iconId)
                } else {
                    iconManager.iconFactory.getIcon(iconId)
                }
            } catch (e: SQLException) {
                ErrorLogger.logError(e)
                null
            }
            if (diskBytes != null && diskBytes.isNotEmpty()) {
                // Stored bytes that fail to decode, either as null or as an
                // IllegalArgumentException, also fall through to rendering.
                val diskBitmap = try {
                    android.graphics.BitmapFactory.decodeByteArray(diskBytes, 0, diskBytes.size)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (diskBitmap != null) {
                    return IconResult(diskBitmap)
                }
            }
        }

        // Otherwise render the icon and store it in the background
        val request = iconManager.iconCache.createRequest()
        val shape = IconShape.getDefault()
        val result = withContext(Dispatchers.IO) {
            iconManager.renderIconFromKey(
                source, request, shape,
                lowPriority, forceReload,
            )
        }
        if (result != null && !forceReload) {
            // Runs in the receiver scope, so the caller gets the result without waiting for the
            // disk write.
            launch {
                iconManager.persistDiskCache(source, lowPriority, result)
            }
        }
        return result
    }

    suspend fun refreshPalettes(
        wallpaperManager: WallpaperThemeManager,
        isNightMode: Boolean,
        lowPowerMode: Boolean,
        color: Int?,
        lastRefreshWallpaper: WallpaperColorPalette,
    ) {
        wallpaperManager.refreshPalettes(isNightMode, lowPowerMode, color, lastRefreshWallpaper)
    }
}
