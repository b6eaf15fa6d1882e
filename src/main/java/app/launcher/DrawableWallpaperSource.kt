package app.launcher

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import dralalio.launcher.theming.WallpaperColorPalette

/** A drawable to set as the wallpaper. */
class DrawableWallpaperSource(private val drawable: Drawable) : WallpaperSource {
    override fun setAsWallpaper(wallpaperManager: WallpaperManager, which: Int?): Int? =
        wallpaperManager.setBitmap(drawable.toBitmap(), null, true, which ?: WallpaperManager.FLAG_SYSTEM)

    override fun extractPalette(context: Context): WallpaperColorPalette? =
        paletteOf(WallpaperColors.fromDrawable(drawable))
}
