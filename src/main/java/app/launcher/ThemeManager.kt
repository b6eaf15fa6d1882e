package app.launcher

import dralalio.launcher.theming.theming_ng.ThemeRepositoryException
import java.util.UUID
import dralalio.launcher.theming.ThemeSnapshot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ThemeManager(
  val store: ThemeRepository,
  val generator: ThemeSourceFactory,
) : ThemeService {
  // The theme state that ExportIconsCoroutine classId 6 combines. The manager keeps no applied theme
  // elsewhere, so each flow starts empty (null) and holds what its owner sets on it. The manager
  // only creates and saves themes: it has no apply/load/refresh path and reads no stored applied
  // theme (ThemeApplier applies themes and holds the current one), so nothing here sets them.
  /** The applied theme. */
  val themeFlow: StateFlow<Any?> = MutableStateFlow<Any?>(null)
  /** The theme colour. */
  val colorFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
  /** The theme settings. */
  val settingsFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
  private val customThemeSnapshot = ThemeSnapshot()
  /** The scope theme work runs in (CaseLambda 5): the app's. */
  @JvmField val themePreferences: kotlinx.coroutines.CoroutineScope = org.koin.java.KoinJavaComponent.get(kotlinx.coroutines.CoroutineScope::class.java)

  /** The custom theme and its settings. */
  fun customTheme(): ThemeSnapshot = customThemeSnapshot

  @JvmName("forkTheme")
  suspend fun forkTheme(
    parentLookup: ThemeEvent,
    parentTheme: SizeKey,
    newWallpaper: WallpaperOrigin,
    metadata: app.launcher.RequestConfig,
  ): Result<SizeKey> {
    // The fork starts from the parent's derived data, so any values derived on the parent carry
    // into the copy unless overridden below.
    val parentData = parentTheme.data.derived.value
    val themeId = generateThemeId()
    Log2.logger.logDebug("Creating new theme $themeId (from ${parentTheme.id})")
    // The fork keeps the parent's data except for the wallpaper, source and wallpaper origin
    val forked =
      SizeKey(
        themeId,
        System.currentTimeMillis(),
        metadata,
        parentData.derive(
          wallpaperId = parentLookup.wallpaperId(),
          source = ThemeSource.FORKED,
          wallpaperOrigin = newWallpaper,
        ),
      )
    (store as ThemeDtoConverter).saveTheme(forked).getOrElse { return Result.failure(it as ThemeRepositoryException) }
    // Saving happens before success is returned, so a caller never gets a theme that failed to
    // persist; a failed save returns early with that failure instead.
    return Result.success(forked)
  }

  override suspend fun createThemeForWallpaper(
    themeName: ThemeEvent,
    wallpaperUri: ThemeRequest,
    targetLuminance: WallpaperOrigin,
    metaFile: app.launcher.RequestConfig,
  ): Result<SizeKey> {
    val wallpaperId = themeName.wallpaperId()
    val data =
      (generator as DefaultThemeSourceFactory).loadWallpaperData(wallpaperId, wallpaperUri, targetLuminance)
        .getOrElse { return Result.failureFrom(it as Exception) }
    // Each call makes a fresh id, so two themes for the same wallpaper never share an id.
    val t = generateThemeId()
    Log2.logger.logDebug(
      "Creating new theme $t (from scratch) for wallpaper ${formatWallpaperId(themeName.wallpaperId())}"
    )
    val theme = SizeKey(t, System.currentTimeMillis(), metaFile, data)
    (store as ThemeDtoConverter).saveTheme(theme).getOrElse { return Result.failure(it as ThemeRepositoryException) }
    return Result.success(theme)
  }

  suspend fun createThemeWithAttributes(
    themeName: ThemeData,
    config: ThemeAttributes,
  ): Result<SizeKey> {
    val themeId = generateThemeId()
    Log2.logger.logDebug("Creating theme $themeId (with provided attributes)")
    // The given attributes are stored as they are, with no wallpaper lookup.
    val theme = SizeKey(themeId, System.currentTimeMillis(), config, themeName)
    (store as ThemeDtoConverter).saveTheme(theme).getOrElse { return Result.failure(it) }
    return Result.success(theme)
  }

  companion object {
    @JvmStatic
    fun generateThemeId(): String = "thm-${UUID.randomUUID()}"
  }

  override suspend fun createThemeFromScratch(uri: ThemeSpec): Result<SizeKey> {
    val data =
      (generator as DefaultThemeSourceFactory).loadWallpaper().getOrElse { return Result.failureFrom(it as Exception) }

    val themeId = generateThemeId()
    Log2.logger.logDebug("Creating new theme $themeId (from scratch)")

    val Properties =
      SizeKey(
        id = themeId,
        createdTime = System.currentTimeMillis(),
        metadata = uri,
        data = data,
      )

    (store as ThemeDtoConverter).saveTheme(Properties).getOrElse { return Result.failure(it) }
    return Result.success(Properties)
  }
}
