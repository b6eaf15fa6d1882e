package app.launcher

import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.theming.wallpaper.management.WallpaperRepository
import dralalio.launcher.themes.PredefinedThemes
import dralalio.launcher.themes.ThemeDefinition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The wallpaper a theme names by its id: the default one, a collection's ("wpc_" and its id), a
 * predefined theme's ("thm_" and its theme id) or one of the user's own (the image id). An id
 * that names nothing known gives null; a failed lookup gives a persistence error.
 */
suspend fun WallpaperRepository.getWallpaper(id: String): Result<WallpaperSpec?> = withContext(Dispatchers.IO) {
    try {
        Result.success(
            when {
                id == DefaultWallpaper.INSTANCE.wallpaperId -> DefaultWallpaper.INSTANCE
                id.startsWith("wpc_") ->
                    WallpaperCollectionWallpaper(WallpaperResource(ResourceRef(unwrapId(id.removePrefix("wpc_"), "WallpaperCollectionId"))))
                id.startsWith("thm_") -> {
                    val themeId = unwrapId(id.removePrefix("thm_"), "ThemeId")
                    PredefinedThemes.themes.filterIsInstance<ThemeDefinition>()
                        .firstOrNull { it.themeId == themeId }
                        ?.let { ThemeWallpaper(it, false) }
                }
                WallpaperFileStore(launcherApplication).getWallpaperFile(id).isSuccess -> ImageData(id)
                else -> null
            }
        )
    } catch (e: Exception) {
        Result.failure(WallpaperException.PersistenceError.DatabaseError(IllegalStateException("Failed to look up wallpaper $id", e)))
    }
}

/** "Name(value=x)" gives x; any other text is the id itself. */
private fun unwrapId(text: String, name: String): String =
    if (text.startsWith("$name(value=") && text.endsWith(")")) text.substring(name.length + 7, text.length - 1) else text
