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
}
