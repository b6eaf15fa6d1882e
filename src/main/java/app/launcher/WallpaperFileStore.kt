package app.launcher

import android.content.Context
import dralalio.launcher.theming.wallpaper.WallpaperException
import java.io.File

/** Where the wallpapers the user made are kept: one file per id under files/user_wallpapers. */
class WallpaperFileStore(private val context: Context) {
    /** The file for the id; its folder is made when missing, and failing that the result fails. */
    fun fileFor(id: UserWallpaperId): Result<File> {
        val folder = File(context.filesDir, "user_wallpapers")
        if (!folder.isDirectory && !folder.mkdirs()) {
            return Result.failure(WallpaperException.FileError.UserWallpaperCreationFailed())
        }
        return Result.success(File(folder, id.value))
    }

    /** The kept file of the user's wallpaper with the id; a missing file fails. */
    fun getWallpaperFile(id: String): Result<File> {
        val file = fileFor(UserWallpaperId(id)).getOrElse { return Result.failure(it) }
        if (!file.isFile) {
            return Result.failure(WallpaperException.FileError.UserWallpaperCreationFailed())
        }
        return Result.success(file)
    }
}
