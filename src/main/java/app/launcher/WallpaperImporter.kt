package app.launcher

import dralalio.launcher.theming.sharing.SharedTheme
import dralalio.launcher.theming.sharing.ThemeStoringException
import dralalio.launcher.theming.wallpaper.WallpaperException
import java.io.ByteArrayInputStream

/**
 * Imports wallpapers from shared theme files
 */
class WallpaperImporter(
    val source: ThemeSource,
    val decoder: WallpaperDecoder,
    val persister: WallpaperPersister
) {
    /**
     * As the container builds it: the decoder brings the theme source it decodes from; the file
     * store of the user's wallpapers is the one userWallpapers gives for that source's context.
     */
    constructor(decoder: WallpaperDecoder, userWallpapers: WallpaperFileStore, persister: WallpaperPersister) :
        this(decoder.source, decoder, persister)

    /** Where the user's own wallpapers are kept. */
    val userWallpapers: WallpaperFileStore
        get() = WallpaperFileStore(requireNotNull(source.context) { "no context to find user wallpapers in" })

    /**
     * Decodes and then persists; any failure returns early as ThemeStoringException.Error, so
     * success always carries the decoded image that was persisted.
     */
    suspend fun importWallpaper(file: SharedTheme.Wallpaper.File): Result<ImageData> {
        val imageData = decoder.decode(ByteArrayInputStream(file.imageData)).getOrElse {
            return Result.failure(
                ThemeStoringException.Error("Failed to create wallpaper from image data", it as WallpaperException.FileError)
            )
        }
        (persister as DefaultWallpaperPersister).persist(imageData).getOrElse {
            return Result.failure(
                ThemeStoringException.Error("Failed to persist wallpaper", it as WallpaperException.PersistenceError)
            )
        }
        return Result.success(imageData)
    }
}
