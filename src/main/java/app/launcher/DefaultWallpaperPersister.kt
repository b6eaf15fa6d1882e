package app.launcher

import android.content.Context
import dralalio.launcher.theming.wallpaper.WallpaperException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Records the user's imported wallpapers by id, so they show among the user's own wallpapers. */
open class DefaultWallpaperPersister(private val context: Context) : WallpaperPersister {

    /** Adds the image's id to the kept wallpapers; a failed write gives a persistence error. */
    suspend fun persist(image: ImageData): Result<Unit> = withContext(Dispatchers.IO) {
        val prefs = keptWallpapers()
        val ids = prefs.getStringSet("ids", emptySet())!! + image.imageId
        if (prefs.edit().putStringSet("ids", ids).commit()) {
            Result.success(Unit)
        } else {
            Result.failure(WallpaperException.PersistenceError.DatabaseError(IllegalStateException("Write failed")))
        }
    }

    /** Whether the image with the id is among the kept wallpapers. */
    suspend fun isKept(imageId: String): Boolean = withContext(Dispatchers.IO) {
        imageId in keptWallpapers().getStringSet("ids", emptySet())!!
    }

    private fun keptWallpapers() = context.getSharedPreferences("user_wallpapers", Context.MODE_PRIVATE)
}
