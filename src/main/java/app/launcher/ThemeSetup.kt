@file:JvmName("ThemeSetup")

package app.launcher

import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.runBlocking

/**
 * Refreshes the wallpaper and theme palettes on the calling thread, so an activity's theme is
 * right before its views are made. Bit 8 of mask leaves the palette to be read from the wallpaper.
 */
fun applyTheme(
    manager: ActivityTrackerPlaceholder,
    awaitWallpaper: Boolean,
    immediateEffects: Boolean,
    requestedId: Int?,
    requestedPalette: WallpaperColorPalette?,
    mask: Int,
) {
    val palette = if (mask and 8 != 0) null else requestedPalette
    runBlocking {
        (manager as WallpaperThemeManager).refreshPalettes(awaitWallpaper, immediateEffects, requestedId, palette)
    }
}
