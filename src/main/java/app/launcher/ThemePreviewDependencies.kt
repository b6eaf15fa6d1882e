package app.launcher

/** What the theme preview list works with, as the container provides it. */
class ThemePreviewDependencies(
    val iconSizeController: Any?,
    val wallpaperManager: Any?,
    val themeRepository: Any?,
    val iconPackManager: Any?,
    val themeExporter: Any?,
    val coroutineDispatcher: Any?,
    val customPalettesScreen: Any?,
    val settingsStore: Any?,
    val bitmapManager: Any?,
    val shakeDetector: Any?,
    val initWeatherManagerUseCase: Any?,
    val replaceWeatherManagerUseCase: Any?,
    val getUseNewThemeEngine: Any?,
    val getIncludeDefaultPaletteUseCase: Any?,
)
