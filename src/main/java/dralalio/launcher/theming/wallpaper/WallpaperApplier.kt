package dralalio.launcher.theming.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.launcher.CollectionWallpaper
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
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import dralalio.launcher.theming.wallpapers.fetchManifest
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Sets a theme's wallpaper, stored under the app's files (wallpapers, or user_wallpapers) by its wallpaper id, on the screens asked for.
 * A wallpaper of the collection (a ready-made theme's, as WallpaperFactory gives it) not yet stored is first fetched from the
 * collection's server, found in its manifest by id, and kept under wallpapers.
 */
class WallpaperApplier(val context: Context) {
    /** A wallpaper that could not be set. */
    class ApplyFailed(message: String, cause: Throwable?) : WallpaperException(message, cause)

    /** Fetches a wallpaper of the collection not yet stored and keeps it; null when there is none to fetch. */
    suspend fun fetch(wallpaper: WallpaperSpec): Result<Unit>? =
        withContext(Dispatchers.IO) {
            val stored = File(File(context.filesDir, "wallpapers"), wallpaper.wallpaperId)
            val collection = (wallpaper as? ThemeWallpaper)?.let { WallpaperFactory.createWallpaper(it.themeDefinition) } ?: wallpaper
            if (!stored.exists() && collection is WallpaperCollectionWallpaper) runCatching {
                val id = (collection.resource.value as ResourceRef).id
                val manifest = KoinJavaComponent.get<WallpaperRepository>(WallpaperRepository::class.java).fetchManifest().getOrThrow()
                val info = manifest.wallpapers.map { it as WallpaperInfo }.first { it.id == id }
                val image = (WallpaperImageLoader.load(context, CollectionWallpaper(info.id, info.type, info.location), 0, false) as SuccessResult).image.toBitmap()
                stored.parentFile!!.mkdirs()
                // Written aside and renamed once whole: a preview and an apply may fetch it at once.
                val part = File.createTempFile(stored.name, ".part", stored.parentFile)
                part.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
                if (!part.renameTo(stored)) part.delete()
                Unit
            } else null
        }

    /** Where the wallpaper is kept: a wallpaper the user made (the theme editor's) among the user's wallpapers. */
    private fun storedFile(wallpaper: WallpaperSpec): File =
        File(File(context.filesDir, "wallpapers"), wallpaper.wallpaperId).takeIf { it.exists() }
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
