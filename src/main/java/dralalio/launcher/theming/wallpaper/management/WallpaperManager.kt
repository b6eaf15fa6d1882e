package dralalio.launcher.theming.wallpaper.management

import android.content.Context
import app.launcher.ApplicableWallpaper
import app.launcher.WallpaperTarget
import dralalio.launcher.theming.wallpaper.WallpaperException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sets wallpapers on the device through the system's wallpaper service. */
class WallpaperManager(private val context: Context) {

    /** A failure of the system service is a [WallpaperException.SystemSetWallpaperFailed]. */
    suspend fun applyWallpaper(wallpaper: ApplicableWallpaper, target: WallpaperTarget): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                wallpaper.openStream().use {
                    android.app.WallpaperManager.getInstance(context).setStream(it, null, true, target.which)
                }
                Result.success(Unit)
            } catch (e: IOException) {
                Result.failure(WallpaperException.SystemSetWallpaperFailed(e))
            } catch (e: SecurityException) {
                Result.failure(WallpaperException.SystemSetWallpaperFailed(e))
            }
        }

    /** applyWallpaper under the name its Java frame (app.launcher.WallpaperSuspendImpl) re-enters it by. */
    @JvmName("invokeOwner")
    suspend fun invokeOwner(wallpaper: ApplicableWallpaper, target: WallpaperTarget): Result<Unit> =
        applyWallpaper(wallpaper, target)
}
