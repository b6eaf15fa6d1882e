package app.launcher

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import dralalio.launcher.theming.wallpaper.WallpaperException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the wallpaper set on the device now, for a theme made from it: it is kept as one of the
 * user's wallpapers (WallpaperFileStore), so the theme can name it by that id and be applied again.
 */
class ThemeRemote(private val context: Context) {
    /** [path]: the kept wallpaper's id, the theme's wallpaper id. */
    class ResolvedWallpaper(val path: String)

    suspend fun resolveWallpaper(): Result<ResolvedWallpaper> = withContext(Dispatchers.IO) {
        try {
            val drawable = WallpaperManager.getInstance(context).drawable
                ?: return@withContext Result.failure(WallpaperException.FileError.UserWallpaperCreationFailed())
            val id = UserWallpaperId.random()
            val file = WallpaperFileStore(context).fileFor(id).getOrElse { return@withContext Result.failure(it) }
            // A wallpaper without a size of its own (a plain colour) is drawn at the screen's size.
            val screen = context.resources.displayMetrics
            val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: screen.widthPixels
            val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: screen.heightPixels
            val written = file.outputStream().use { drawable.toBitmap(width, height).compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (!written) return@withContext Result.failure(WallpaperException.FileError.UserWallpaperCreationFailed())
            Result.success(ResolvedWallpaper(id.value))
        } catch (e: Exception) {
            Result.failure(WallpaperException.FileError.UserWallpaperCreationFailed(e))
        }
    }
}
