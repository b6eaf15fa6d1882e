package app.launcher

/** Makes new user themes and stores them. */
interface ThemeService {
  suspend fun createThemeForWallpaper(
    themeName: ThemeEvent,
    wallpaperUri: ThemeRequest,
    targetLuminance: WallpaperOrigin,
    metaFile: app.launcher.RequestConfig,
  ): Result<SizeKey>

  suspend fun createThemeFromScratch(uri: ThemeSpec): Result<SizeKey>

  /**
   * A theme for the wallpaper that [wallpaper] resolved (its file is the theme's wallpaper id),
   * coloured from [source], its text coloured as [style] says unless [mode] fixes it light or dark,
   * made by the user (the theme switcher's "Create new theme").
   */
  suspend fun createThemeForWallpaper(
    wallpaper: ThemeRemote.ResolvedWallpaper,
    source: ThemeRequest,
    style: WallpaperOrigin,
    mode: ThemeMode,
  ): Result<SizeKey> {
    val kind = when (mode) {
      ThemeMode.AUTO -> style
      ThemeMode.LIGHT -> ThemeKind.Light
      ThemeMode.DARK -> ThemeKind.Dark
    }
    return createThemeForWallpaper(ThemeEvent(wallpaper.path), source, kind, ThemeKindUser)
  }
}
