package app.launcher

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import dralalio.launcher.theming.WallpaperColorPalette
import java.io.File

/** An image file to set as the wallpaper. */
class FileWallpaperSource(private val file: File) : WallpaperSource {
    /** which: the WallpaperManager flags to set, the home screen when null; returns the new id. */
    override fun setAsWallpaper(wallpaperManager: WallpaperManager, which: Int?): Int? =
        file.inputStream().use { wallpaperManager.setStream(it, null, true, which ?: WallpaperManager.FLAG_SYSTEM) }

    override fun extractPalette(context: Context): WallpaperColorPalette? =
        BitmapFactory.decodeFile(file.absolutePath)?.let { paletteOf(WallpaperColors.fromBitmap(it)) }
}

/** The wallpaper palette of the system's colour extraction. */
fun paletteOf(colors: WallpaperColors): WallpaperColorPalette =
    WallpaperColorPalette(
        colors.primaryColor.toArgb(),
        colors.secondaryColor?.toArgb(),
        colors.tertiaryColor?.toArgb(),
        colors.colorHints,
    )
