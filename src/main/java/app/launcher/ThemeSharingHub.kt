package app.launcher

import android.graphics.Color
import dralalio.launcher.theming.sharing.SharedTheme
import dralalio.launcher.theming.sharing.ThemeSharingException
import dralalio.launcher.theming.sharing.ThemeStoringException
import dralalio.launcher.theming.theming_ng.ThemeRepositoryException
import dralalio.launcher.theming.wallpaper.WallpaperException
import java.util.UUID
import dralalio.launcher.icon.IconShape

/**
 * Both directions translate between the live ThemeData model and the SharedTheme format, returning
 * failures as Result values rather than throwing.
 */
class ThemeSharingHub (
    private val repository: WallpaperSharingRepository,
    private val fontResolver: ThemeFontMapper,
    private val iconPackResolver: IconPackResolver,
    layoutPersistence: IconCloudsPersistence,
    private val wallpaperPersistence: WallpaperPersistence,
    themeImporter: ThemeImporter,
    private val themeValidator: ThemeValidator,
    iconSelectionServer: ThemeMapper,
    private val themeWriter: ThemeCatalog,
) {
    /**
     * Creates and saves a theme from the given shared [theme] data.
     *
     * The function performs the following steps:
     * 1. Store the wallpaper via [repository].
     * 2. Resolve the icon pack via [iconPackResolver].
     * 3. Resolve the font via [fontResolver].
     * 4. Parse the accent color and convert it to a [ColorValue].
     * 5. Map the text color to a [ThemeMode].
     * 6. Create a new theme representation ([ThemeData]).
     * 7. Create and save the new theme using [themeWriter].
     *
     * @param theme The shared theme data to import.
     *
     * @return A [Result] containing the created theme on success, or a [ThemeStoringException] on failure.
     */
    suspend fun importTheme(theme: SharedTheme): Result<ThemeData> {
        // Steps run in order and each returns on the first failure, so a later failure leaves the
        // wallpaper already stored.
        val storedWallpaper = repository.storeWallpaper(theme.wallpaper).getOrElse {
            // The unchecked cast assumes the repository only fails with ThemeStoringException; any
            // other failure type throws ClassCastException here instead of returning a failure.
            return Result.failure(it as ThemeStoringException)
        }

        val resolvedIcon = iconPackResolver.resolveIcon(theme.icon).getOrElse {
            return Result.failure(it as ThemeStoringException)
        }

        val font = fontResolver.resolveFont(theme.font).getOrElse {
            return Result.failure(it as ThemeStoringException)
        }

        // Color.parseColor throws IllegalArgumentException for unknown names or malformed hex, so
        // a bad accent color becomes a ThemeStoringException failure instead of propagating.
        val accentColor = try {
            ColorValue(Color.parseColor(theme.accentColor))
        } catch (error: IllegalArgumentException) {
            return Result.failure(ThemeStoringException.Error(
                "Invalid color value: ${theme.accentColor}",
                error
            ))
        }

        // The exhaustive when maps each shared text color to a fixed mode; imported themes never
        // get ThemeMode.AUTO.
        val colorScheme = when (theme.textColor) {
            TextColor.LIGHT -> ThemeMode.LIGHT
            TextColor.DARK -> ThemeMode.DARK
        }

        val colorSpec = ColorSpec(theme.colorSpec)

        val topPadding = ThemeTopPaddingConfiguration(theme.topPadding)

        val liveTheme = ThemeData(
            wallpaperId = storedWallpaper,
            icon = resolvedIcon,
            font = font,
            color = accentColor,
            mode = colorScheme,
            colorSpec = colorSpec,
            topPadding = topPadding.topPaddingPercentage,
        )

        val createdTheme = themeWriter.createThemeWithAttributes(
            liveTheme,
            UserTheme(
                theme.id,
                theme.name,
            )
        ).getOrElse {
            // The cause is cast to ThemeRepositoryException and wrapped, so a different failure
            // type from the catalog would throw rather than be reported.
            return Result.failure(ThemeStoringException.Error("could not create theme", it as ThemeRepositoryException))
        }
        return Result.success(createdTheme)
    }

    /**
     * Exports the theme currently held by [themeStore] as a shared theme.
     *
     * @param themeStore The theme configuration to export
     * @return A [SharedTheme] containing the exported theme or a [ThemeSharingException]
     */
    suspend fun exportTheme(
        themeStore: SizeKey,
    ): Result<SharedTheme> {
        val liveThemeConfig = themeStore.themeStore.state.value

        // Looks up the stored wallpaper of the current theme
        val wallpaper = wallpaperPersistence.getWallpaper(liveThemeConfig.wallpaperId).getOrElse {
            // A persistence error and a missing wallpaper are reported separately: getOrElse
            // handles the failed lookup, the elvis operator handles a successful lookup returning
            // null.
            return Result.failure(
                ThemeSharingException.Error(
                    "Failed to retrieve wallpaper with id ${liveThemeConfig.wallpaperId.format()}.",
                    it as WallpaperException.PersistenceError
                )
            )
        } ?: return Result.failure(
            ThemeSharingException.Error("Wallpaper with id ${liveThemeConfig.wallpaperId.format()} not found", null)
        )

        // Each export gets a fresh timestamp and a random "stm-" id, so exporting the same theme
        // twice yields two distinct shared themes.
        val timestamp = System.currentTimeMillis()
        val id = "stm-${UUID.randomUUID()}"
        val name = themeStore.name

        // Fetching the shared wallpaper happens before the icon-pack check, so that work is done
        // even when the export is later refused.
        val sharedWallerpaper = repository.fetchWallpaper(wallpaper).getOrElse {
            return Result.failure(it as ThemeSharingException)
        }

        // Ensure the chosen icon pack is not Icon Pack Studio Exported Pack.
        liveThemeConfig.icon.also {
            // Exports referencing this package are refused, since the check runs before any
            // icon-pack mapping is attempted.
            if (it.source is ExternalIconPack && it.source.packageName == "ginlemon.iconpackstudio.exported") {
                return Result.failure(ThemeSharingException.IconPackStudio())
            }
        }

        val iconPack = liveThemeConfig.icon.let {
            val shape = when (liveThemeConfig.icon.shape) {
                IconShape.CIRCLE -> ThemeSerializer.CIRCLE
                IconShape.SQUIRCLE -> ThemeSerializer.SQUIRCLE
                IconShape.ROUNDED_SQUARE -> ThemeSerializer.ROUNDED_SQUARE
            }

            when (it.source) {
                is SystemIconPack ->
                    SharedTheme.IconPack.System(it.size, shape)
                is AnyconsPack ->
                    SharedTheme.IconPack.Niagara(it.source.packageName, it.size, shape)
                is ExternalIconPack ->
                    SharedTheme.IconPack.External(it.source.packageName, it.size, shape)
            }
        }

        val sharedTheme = SharedTheme(
            // fixed value written into every exported theme
            1614,
            timestamp,
            id,
            name,
            sharedWallerpaper,
            iconPack,
            fontResolver.toSharedFont(liveThemeConfig.font).getOrElse { return Result.failure(it as ThemeSharingException) },
            when (val color = liveThemeConfig.color) {
                is ColorValue -> HexColor(ThemeColors.toHex(color.value, false)).value
                // The shared format needs a concrete hex color, so an automatic accent aborts the
                // export.
                AutoColor -> return Result.failure(ThemeSharingException.Error("Exporting themes with auto colors is not supported", null))
            },
            when (liveThemeConfig.mode) {
                ThemeMode.LIGHT -> TextColor.LIGHT
                ThemeMode.DARK -> TextColor.DARK
                // Auto mode has no shared equivalent, so it is frozen to whichever of dark or
                // light the theme manager reports at export time.
                ThemeMode.AUTO -> if (themeValidator.themeManager.isDarkTheme) TextColor.DARK else TextColor.LIGHT
            },
            SharedColorSpec(liveThemeConfig.colorSpec.value).value,
            SharedTopPadding(liveThemeConfig.topPadding).percentage,
        )

        return Result.success(sharedTheme)
    }
}
