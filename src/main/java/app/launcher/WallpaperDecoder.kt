package app.launcher

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import dralalio.launcher.theming.wallpaper.WallpaperException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Makes a user wallpaper from image bytes: decodes the image and keeps it as a PNG file of its own
 * under a new id. Any failure is a WallpaperException.FileError.
 */
class WallpaperDecoder(val source: ThemeSource) {
    fun decode(input: InputStream): Result<ImageData> {
        val context = source.context
            ?: return Result.failure(WallpaperException.FileError.UserWallpaperCreationFailed())
        val bitmap = BitmapFactory.decodeStream(input)
            ?: return Result.failure(WallpaperException.FileError.UserWallpaperCreationFailed())
        val id = UserWallpaperId.random()
        val file = WallpaperFileStore(context).fileFor(id).getOrElse { return Result.failure(it) }
        return try {
            val written = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (!written) throw IOException("Bitmap could not be written as PNG")
            Result.success(ImageData(id.value))
        } catch (e: IOException) {
            file.delete()
            Result.failure(WallpaperException.FileError.UserWallpaperCreationFailed(e))
        }
    }
}
