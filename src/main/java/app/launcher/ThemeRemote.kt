package app.launcher

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import dralalio.launcher.theming.wallpaper.WallpaperException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Resolves the wallpaper set on the device now, copied to a file of the app, for a theme made from it. */
class ThemeRemote(private val context: Context) {
    class ResolvedWallpaper(val path: String)

    suspend fun resolveWallpaper(): Result<ResolvedWallpaper> = withContext(Dispatchers.IO) {
        try {
            val drawable = WallpaperManager.getInstance(context).drawable
                ?: return@withContext Result.failure(WallpaperException.FileError.UserWallpaperCreationFailed())
            val file = File(context.filesDir, "current_wallpaper.png")
            // A wallpaper without a size of its own (a plain colour) is drawn at the screen's size.
            val screen = context.resources.displayMetrics
            val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: screen.widthPixels
            val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: screen.heightPixels
            file.outputStream().use { drawable.toBitmap(width, height).compress(Bitmap.CompressFormat.PNG, 100, it) }
            Result.success(ResolvedWallpaper(file.path))
        } catch (e: Exception) {
            Result.failure(WallpaperException.FileError.UserWallpaperCreationFailed(e))
        }
    }
}
