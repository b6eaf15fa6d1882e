package app.launcher

import android.content.Context
import dralalio.launcher.theming.wallpaper.WallpaperException
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the user's wallpapers: an image is persisted by copying it into the app's wallpaper folder.
 */
class WallpaperSourceImpl(private val context: Context) : WallpaperSource {

    /** A missing image gives null; a failed copy gives a persistence error. */
    suspend fun persist(path: String): Result<WallpaperPersistResult?> = withContext(Dispatchers.IO) {
        val image = File(path)
        if (!image.isFile) {
            return@withContext Result.success(null)
        }
        try {
            val kept = File(File(context.filesDir, "wallpapers"), image.name)
            kept.parentFile?.mkdirs()
            image.copyTo(kept, overwrite = true)
            Result.success(WallpaperPersistResult(kept))
        } catch (e: IOException) {
            Result.failure(WallpaperException.PersistenceError.DatabaseError(e))
        }
    }
}

/** A persisted wallpaper: it took effect when its kept copy holds the image. */
class WallpaperPersistResult(val file: File) {
    fun evaluate(): Boolean = file.length() > 0
}
