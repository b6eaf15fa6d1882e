/*
 * Loads themes through the scope's shape source, persists each theme's wallpaper, and reports
 * whether at least one persist returned WallpaperUpdated.
 */
package app.launcher

import dralalio.launcher.theming.theming_ng.ThemeRepositoryException
import dralalio.launcher.theming.wallpaper.WallpaperException

class ThemeListLoader(
    val scope: IconShapeLoader,
) : suspend (LoaderScope) -> Result<Boolean> {
    override suspend fun invoke(coroutineScope: LoaderScope): Result<Boolean> {
        val shapeDaoSource = scope.shapeSource as ThemeDtoConverter
        val themes = shapeDaoSource.loadThemes().getOrElse {
            // Returns the load failure, cast to ThemeRepositoryException, before any wallpaper is
            // persisted.
            return Result.failure(it as ThemeRepositoryException)
        }

        // true if any theme's wallpaper is persisted as updated
        val updated = themes.map { theme ->
            val wallpaperPersistence = scope.dispatcher as WallpaperPersistence
            val realTheme = theme.sizeKey.value.value
            // map persists every theme before any result is checked; a persistence error counts as
            // false, and an empty theme list yields false.
            wallpaperPersistence.persist(realTheme).fold(
                onSuccess = { it is WallpaperUpdated },
                onFailure = {
                    it as WallpaperException.PersistenceError
                    false
                },
            )
        }.any { it }

        return Result.success(updated)
    }
}
