package app.launcher

import app.launcher.FontSettingsAdapter as WallpaperSource
import dralalio.launcher.theming.wallpaper.management.WallpaperRepository
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.theming.wallpaper.management.WallpaperManager
import kotlinx.coroutines.launch

class ThemeWallpaperApplier(
    private val wallpaperRepository: WallpaperRepository,
    private val wallpaperManager: WallpaperManager,
    private val attributeApplier: ColorPicker,
    private val wallpaperSource: WallpaperSource,
    private val themeRepository: IconThemeSource,
    private val styleApplier: StyleApplier,
    private val displayer: Displayer,
) {

    /**
     * Steps run in order and return at the first failure. Steps already applied are not undone.
     */
    suspend fun applyTheme(theme: ThemeData): Result<Unit> {
        Log2.logger.logDebug("Applying theme attributes: $theme")

        // A repository failure that is not a PersistenceError throws ClassCastException here
        // instead of returning a failure.
        val wallpaper = wallpaperRepository.getWallpaper(theme.wallpaperId).getOrElse { throwable ->
            return Result.failure(throwable as WallpaperException.PersistenceError)
        }
        // A missing wallpaper fails before any attribute is applied.
        if (wallpaper == null) {
            Log2.logger.logError(null, "Wallpaper ${theme.wallpaperId} not found in repository")
            return Result.failure(Exception("Wallpaper ${theme.wallpaperId} not found"))
        }

        // A wallpaper that cannot be applied is only logged; the remaining attributes are still applied.
        if (wallpaper !is ApplicableWallpaper) {
            Log2.logger.logDebug("Wallpaper ${wallpaper.id} is not applicable - skipping application")
        } else {
            wallpaperManager.applyWallpaper(wallpaper, WallpaperTarget.BOTH).onFailure { throwable ->
                return Result.failure(throwable as WallpaperException)
            }
        }

        // Colors, icon theme and display factor return no result here, so nothing from them can
        // stop the sequence.
        attributeApplier.applyColors(theme.colors)
        styleApplier.applyStyle(theme.style).onFailure { throwable ->
            return Result.failure(throwable as Exception)
        }
        // The theme manager takes the theme colour and text colour on the main thread, in the app's
        // scope (a caller blocking the main thread for the whole apply does not wait on it).
        AppScope.launch { themeRepository.applyIconTheme(theme.iconTheme) }

        displayer.applyFactor(theme.displayFactor)

        // This runs last, so its failure leaves the wallpaper, colors, style, icons and factor
        // already applied.
        wallpaperSource.applySettings(theme.sourceSettings).onFailure { throwable ->
            return Result.failure(throwable as Exception)
        }

        return Result.success(Unit)
    }
}
