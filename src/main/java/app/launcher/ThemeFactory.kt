package app.launcher

import dralalio.launcher.themes.ThemeDefinition
import dralalio.launcher.theming.wallpaper.WallpaperApplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Makes a user theme from a predefined theme's wallpaper (its definition: pack, icon size and shape,
 * font, at-a-glance style), accent colour and colour scheme, and saves it: applying a predefined
 * theme makes a user theme of it (ThemesActivity.resolveTheme), which is then the applied theme.
 */
class ThemeFactory(private val store: ThemeStore, private val themes: UserThemeRepository) {
    suspend fun createTheme(source: Any?, accentColor: AccentColor, scheme: Any, sourceId: SourceThemeId): Result<Theme> {
        val definition = source as ThemeDefinition
        val item = ThemeListProvider.predefinedItem(definition, true)
        val data = ThemeData(
            item.iconPackId, ThemeFontConfiguration(ThemeListProvider.predefinedFont(definition), true), ColorRequest(accentColor.color),
            if (scheme == DarkScheme) ThemeKind.Dark else ThemeKind.Light, (item.wallpaper as ThemeWallpaper).wallpaperId,
            // The favourites' top padding of a theme made from scratch (a predefined theme gives none)
            AtAGlanceStyleUuid(item.styleId), 1f,
        )
        // Its wallpaper is had first: a server away makes no theme, so a second try makes one, not two.
        KoinJavaComponent.get<WallpaperApplier>(WallpaperApplier::class.java).fetch(item.wallpaper)?.onFailure { return Result.failure(WallpaperApplier.ApplyFailed("wallpaper ${data.wallpaperId} is not stored", it)) }
        val theme = SizeKey(ThemeManager.generateThemeId(), System.currentTimeMillis(), EmbeddedThemeSource(sourceId.id), data)
        withContext(Dispatchers.IO) { store.saveTheme(theme) }.getOrElse { return Result.failure(it) }
        return Result.success(themes.toTheme(theme))
    }
}
