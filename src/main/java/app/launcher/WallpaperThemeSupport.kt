package app.launcher

import android.app.WallpaperManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File

/** Starts a palette refresh in the launcher's scope without waiting for it, on the main thread (it recreates the open screens). */
fun WallpaperThemeManager.refreshAsync(awaitWallpaper: Boolean, immediateEffects: Boolean = false): Job =
    lifecycle.launch(Dispatchers.Main) { refreshPalettes(awaitWallpaper, immediateEffects, null, null) }

/** Refreshes the palettes from the wallpaper in place now. */
suspend fun WallpaperThemeManager.refreshNow() = refreshPalettes(false, false, null, null)

/** The colour as an opaque colour. */
fun colorOf(color: Int): Int = color or -0x1000000

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** The home wallpaper's id, read off the main thread and waited for at most timeoutMillis; 0 if unknown. */
fun currentWallpaperId(wallpaperManager: WallpaperManager, scope: CoroutineScope, timeoutMillis: Long): Int {
    if (!Sdk.hasWallpaperIds) return 0
    val id = scope.async(Dispatchers.IO) { wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) }
    return runBlocking { withTimeoutOrNull(timeoutMillis) { id.await() } } ?: 0
}

/** Waits until the home wallpaper's id changes and returns the new one. */
suspend fun awaitNextWallpaperId(wallpaperManager: WallpaperManager): Int {
    val initial = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM)
    while (true) {
        delay(100L)
        val id = wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM)
        if (id != initial) return id
    }
}

/** The theme colour that a wallpaper suggests: its primary colour, or indigo when it has none. */
fun defaultThemeColor(context: Context, palette: WallpaperColorPalette): Int =
    if (palette.primaryColor != 0) palette.primaryColor else context.getColorCompat(R.color.accent1_0500_indigo)

/** Where the palettes of known wallpapers are kept, one file per wallpaper id. */
fun paletteDir(context: Context): File = File(context.filesDir, "palettes")

fun deletePaletteFilesExcept(context: Context, keptIds: Set<String>) {
    paletteDir(context).listFiles()?.forEach { if (it.name !in keptIds) it.delete() }
}

fun registerColorsListener(wallpaperManager: WallpaperManager, listener: WallpaperManager.OnColorsChangedListener) {
    wallpaperManager.addOnColorsChangedListener(listener, Handler(Looper.getMainLooper()))
}
