/*
 * Builds a Theme for a wallpaper path. loadWallpaper gets the path from the remote fallback, turns
 * a stored strategy number into a theme selection, and passes both to loadWallpaperData. That
 * method reads the font settings, icon config, stored style uuid and layout metrics and puts them
 * into one Theme. A failure while getting the path or reading settings stops the load early with a
 * failure result.
 */
package app.launcher

import app.launcher.FontSettingsAdapter as WallpaperSource
import app.launcher.ThemeData as Theme
import app.launcher.ThemeKind
import app.launcher.ThemeKind as ThemeSelection
import dralalio.launcher.theming.wallpaper.WallpaperException
import android.content.SharedPreferences
import org.koin.java.KoinJavaComponent

class WallpaperLoader2(
    private val repository: ColorPicker,
    private val settings: WallpaperSource,
    private val config: DarkModeSource,
    private val provider: ThemeProvider,
    private val dispatcher: ThemeDispatcher,
    private val fallback: ThemeRemote ) : ThemeSourceFactory {
    override suspend fun loadWallpaper(): Result<Theme> {
        val resolved = fallback.resolveWallpaper()
        // The return inside getOrElse leaves loadWallpaper with the failure; a cause that is not a
        // WallpaperException throws ClassCastException at the cast.
        val path = resolved.getOrElse { return Result.failure(it as WallpaperException) }.path

        val strategy = config.themeManager.getTextThemeModeStrategy2()
        // 1 gives Primary, 2 gives Secondary, and any other number, such as 0 or 3, gives Default.
        val selection: ThemeSelection = when (strategy) {
            1 -> ThemeKind.Primary.value
            2 -> ThemeKind.Secondary.value
            else -> ThemeKind.Default.value
        }

        return loadWallpaperData(path, ThemeSource2.value, selection)
    }

    @JvmName("loadWallpaperData") // SuspendingCall (Java) re-enters it by this name
    suspend fun loadWallpaperData(
        path: String,
        source: ThemeRequest,
        theme: ThemeSelection
    ): Result<Theme> {
        // This local name hides the constructor property, so every later use of settings means the
        // read result.
        val settings = settings.readSettings().getOrElse { return Result.failureOf(it as Exception) }
        val iconConfig = repository.loadIconConfig()

        // The selected at-a-glance style's stored uuid; without one, the default style's id is the
        // StyleUuid source.
        val style = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).getString("dralalio.launcher.key.AT_A_GLANCE_STYLE_UUID", null) ?: DefaultsHolder.INSTANCE.defaultStyleId
        val uuid = StyleUuid(style)

        // Measured on a background dispatcher
        val topPadding = dispatcher
            .loadLayoutMetrics()
            .topPaddingPercentage
        return Result.success(
            Theme(
                path = path,
                iconConfig = iconConfig,
                fontConfig = settings,
                source = source,
                theme = theme,
                uuid = uuid,
                topPadding = topPadding
            )
        )
    }
}
