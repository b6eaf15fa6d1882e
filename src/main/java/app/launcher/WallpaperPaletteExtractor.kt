package app.launcher

import android.app.WallpaperManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import dralalio.launcher.theming.WallpaperColorPalette
import kotlinx.coroutines.delay

/**
 * Reads the current wallpapers' ids and the home wallpaper's colours, and compares them with the
 * ids and system accent stored at the last extraction. The stored values are written by the caller.
 */
class WallpaperPaletteExtractor(
    private val wallpaperManager: WallpaperManager,
    private val awaitWallpaper: Boolean,
    private val requestedId: Int?,
    private val requestedPalette: WallpaperColorPalette?,
    context: Context,
    private val preferences: SharedPreferences,
) {
    class Extraction(
        val palette: WallpaperColorPalette,
        val wallpaperId: Int,
        val lockWallpaperId: Int,
        val previousWallpaperId: Int,
        val idsChanged: Boolean,
    )

    var storedWallpaperId: Int
        get() = preferences.getInt(KEY_WALLPAPER_ID, 0)
        set(value) = preferences.edit().putInt(KEY_WALLPAPER_ID, value).apply()

    var storedLockWallpaperId: Int
        get() = preferences.getInt(KEY_LOCK_WALLPAPER_ID, 0)
        set(value) = preferences.edit().putInt(KEY_LOCK_WALLPAPER_ID, value).apply()

    var storedAccentColor: Int
        get() = preferences.getInt(KEY_ACCENT_COLOR, 0)
        set(value) = preferences.edit().putInt(KEY_ACCENT_COLOR, value).apply()

    val initialAccentColor = storedAccentColor

    /** The system accent colour where the platform has one, else 0. */
    val accentColor =
        if (Sdk.hasSystemAccentColors) context.resources.getColor(android.R.color.system_accent1_500, null) else 0

    /** Null when the wallpaper's colours can't be read. awaitWallpaper waits up to 2 s for them. */
    suspend fun extract(): Extraction? {
        val wallpaperId = requestedId ?: wallpaperId(WallpaperManager.FLAG_SYSTEM)
        val lockWallpaperId = wallpaperId(WallpaperManager.FLAG_LOCK)
        var palette = requestedPalette ?: readPalette()
        var tries = if (awaitWallpaper) 20 else 0
        while (palette == null && tries-- > 0) {
            delay(100L)
            palette = readPalette()
        }
        if (palette == null) return null
        val previous = storedWallpaperId
        val idsChanged = wallpaperId != previous || lockWallpaperId != storedLockWallpaperId
        return Extraction(palette, wallpaperId, lockWallpaperId, previous, idsChanged)
    }

    private fun wallpaperId(which: Int): Int = if (Sdk.hasWallpaperIds) wallpaperManager.getWallpaperId(which) else 0

    // A wallpaper's colours are read from API 27; Android 8.0 has none to read.
    private fun readPalette(): WallpaperColorPalette? = if (Build.VERSION.SDK_INT < 27) null else
        wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM)?.let { paletteOf(it) }

    companion object {
        const val KEY_WALLPAPER_ID = "dralalio.launcher.key.WALLPAPER_ID"
        const val KEY_LOCK_WALLPAPER_ID = "dralalio.launcher.key.LOCK_WALLPAPER_ID"
        const val KEY_ACCENT_COLOR = "dralalio.launcher.key.WALLPAPER_ACCENT_COLOR"
    }
}
