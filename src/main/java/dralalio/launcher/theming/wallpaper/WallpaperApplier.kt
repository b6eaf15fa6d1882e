package dralalio.launcher.theming.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import app.launcher.WallpaperSpec
import app.launcher.WallpaperTarget
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sets a theme's wallpaper, stored under the app's files (wallpapers, or user_wallpapers) by its wallpaper id, on the screens asked for. */
class WallpaperApplier(val context: Context) {
    /** A wallpaper that could not be set. */
    class ApplyFailed(message: String, cause: Throwable?) : WallpaperException(message, cause)

    suspend fun applyWallpaper(wallpaper: WallpaperSpec, target: WallpaperTarget): Result<Unit> =
        withContext(Dispatchers.IO) {
            // A wallpaper the user made (the theme editor's) is kept among the user's wallpapers.
            val file = File(File(context.filesDir, "wallpapers"), wallpaper.wallpaperId).takeIf { it.exists() }
                ?: File(File(context.filesDir, "user_wallpapers"), wallpaper.wallpaperId)
            val bitmap = BitmapFactory.decodeFile(file.path)
                ?: return@withContext Result.failure(ApplyFailed("wallpaper ${wallpaper.wallpaperId} is not stored", null))
            try {
                WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, target.which)
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(ApplyFailed("wallpaper ${wallpaper.wallpaperId} could not be set", e))
            }
        }
}
