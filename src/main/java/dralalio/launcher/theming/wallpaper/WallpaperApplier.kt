package dralalio.launcher.theming.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.launcher.CollectionWallpaper
import app.launcher.ErrorResult
import app.launcher.ImageErrors
import app.launcher.RemoteWallpaper
import app.launcher.ResourceRef
import app.launcher.ThemeWallpaper
import app.launcher.WallpaperCollectionWallpaper
import app.launcher.WallpaperFactory
import app.launcher.WallpaperImageLoader
import app.launcher.WallpaperSpec
import app.launcher.WallpaperTarget
import coil3.request.SuccessResult
import coil3.toBitmap
import dralalio.launcher.theming.wallpaper.management.WallpaperRepository
import dralalio.launcher.themes.PredefinedThemeWallpaper
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import dralalio.launcher.theming.wallpapers.fetchManifest
import dralalio.launcher.util.exception.ServerUnreachableException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Sets a theme's wallpaper, stored under the app's files (wallpapers, or user_wallpapers) by its wallpaper id, on the screens asked for.
 * A wallpaper of the collection (a ready-made theme's, as WallpaperFactory gives it) not yet stored is first fetched from the
 * collection's server, found in its manifest by id, and kept under wallpapers; a ready-made theme's hidden wallpaper is fetched from
 * the wallpaper host (RemoteWallpaper) at its file path and kept there under the app's files.
 */
class WallpaperApplier(val context: Context) {
    /** A wallpaper that could not be set. */
    class ApplyFailed(message: String, cause: Throwable?) : WallpaperException(message, cause)

    /** Fetches a wallpaper of the collection, or a ready-made theme's hidden wallpaper, not yet stored and keeps it; null when there is none to fetch. */
    suspend fun fetch(wallpaper: WallpaperSpec): Result<Unit>? =
        withContext(Dispatchers.IO) {
            val kept = keptFiles(wallpaper)
            val stored = kept.last()
            val hidden = hiddenWallpaper(wallpaper)
            val collection = (wallpaper as? ThemeWallpaper)?.let { WallpaperFactory.createWallpaper(it.themeDefinition) } ?: wallpaper
            if (kept.none { it.exists() } && (collection is WallpaperCollectionWallpaper || hidden != null)) runCatching {
                val image = if (hidden != null) {
                    // The wallpaper host's picture at the wallpaper's path.
                    val result = WallpaperImageLoader.load(context, RemoteWallpaper(hidden.filePath, null), 0, false)
                    // A host that can't be reached fails as the collection's server does (a picture it lacks, 404, stays as it is).
                    if (result is ErrorResult) throw ImageErrors.toThrowable(result).let { if (it is IOException && it !is FileNotFoundException) ServerUnreachableException(it) else it }
                    (result as SuccessResult).image.toBitmap()
                } else {
                    val id = ((collection as WallpaperCollectionWallpaper).resource.value as ResourceRef).id
                    val manifest = KoinJavaComponent.get<WallpaperRepository>(WallpaperRepository::class.java).fetchManifest().getOrThrow()
                    val info = manifest.wallpapers.map { it as WallpaperInfo }.first { it.id == id }
                    val result = WallpaperImageLoader.load(context, CollectionWallpaper(info.id, info.type, info.location), 0, false)
                    if (result is ErrorResult) throw ImageErrors.toThrowable(result).let { if (it is IOException && it !is FileNotFoundException) ServerUnreachableException(it) else it }
                    (result as SuccessResult).image.toBitmap()
                }
                stored.parentFile!!.mkdirs()
                // Written aside and renamed once whole: a preview and an apply may fetch it at once.
                val part = File.createTempFile(stored.name, ".part", stored.parentFile)
                val written = part.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
                if (!written || !part.renameTo(stored)) part.delete()
                Unit
            } else null
        }

    /** A ready-made theme's hidden wallpaper (WallpaperFactory gives it as a ThemeWallpaper, not one of the collection). */
    private fun hiddenWallpaper(wallpaper: WallpaperSpec): PredefinedThemeWallpaper? =
        (wallpaper as? ThemeWallpaper)?.themeDefinition?.wallpaper?.takeIf { it.hidden }

    /** Where a wallpaper is kept: under wallpapers by its id, or (the place a hidden one is fetched to) at its file path under the app's files, where the wallpaper loader reads it. */
    private fun keptFiles(wallpaper: WallpaperSpec): List<File> =
        listOfNotNull(File(File(context.filesDir, "wallpapers"), wallpaper.wallpaperId), hiddenWallpaper(wallpaper)?.let { File(context.filesDir, it.filePath) })

    /** Where the wallpaper is kept: a wallpaper the user made (the theme editor's) among the user's wallpapers. */
    private fun storedFile(wallpaper: WallpaperSpec): File =
        keptFiles(wallpaper).firstOrNull { it.exists() }
            ?: File(File(context.filesDir, "user_wallpapers"), wallpaper.wallpaperId)

    /** The wallpaper's picture at a quarter of its size (a theme preview's), fetched first as an apply fetches it; null when it can't be had. */
    suspend fun picture(wallpaper: WallpaperSpec): Bitmap? {
        fetch(wallpaper)
        return withContext(Dispatchers.IO) { BitmapFactory.decodeFile(storedFile(wallpaper).path, BitmapFactory.Options().apply { inSampleSize = 4 }) }
    }

    suspend fun applyWallpaper(wallpaper: WallpaperSpec, target: WallpaperTarget): Result<Unit> =
        withContext(Dispatchers.IO) {
            // A server away leaves it unstored: the apply fails below, with the fetch's failure as its cause.
            val fetched = fetch(wallpaper)
            val bitmap = BitmapFactory.decodeFile(storedFile(wallpaper).path)
                ?: return@withContext Result.failure(ApplyFailed("wallpaper ${wallpaper.wallpaperId} is not stored", fetched?.exceptionOrNull()))
            try {
                WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, target.which)
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(ApplyFailed("wallpaper ${wallpaper.wallpaperId} could not be set", e))
            }
        }
}
