/*
 * Keeps the current theme in a state flow and stores which theme id was applied last, with a
 * timestamp. On construction, an IO coroutine reads the stored record and resolves its theme from
 * the repository. If that yields nothing, it builds a theme from ThemeDefaults.defaultTheme and
 * stores it instead. applyTheme validates, runs effects, stores and then publishes, while
 * setCurrentTheme only stores and publishes. Until loading ends, currentTheme holds null.
 */
package app.launcher

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class ThemeApplier(
  private val scope: SizeSource,
  private val repository: ThemeRepository,
  private val source: ThemeService,
  private val store: ThemeWallpaperApplier,
  private val effects: CoroutineScopeOwner,
  private val validator: ThemeValidator,
  coroutineScope: AppScope,
) : ShareNotifier {

  /**
   * Null means the first load is still running; a failure Result means both loading and the
   * fallback failed.
   */
  private val currentThemeHolder = MutableStateFlow<Result<SizeKey>?>(null)

  val currentTheme: StateFlow<Result<SizeKey>?> = currentThemeHolder.asStateFlow()

  override val currentThemeAccessor = ShareNotifier.CurrentThemeAccessor(currentTheme)

  init {
    // Loads the current theme in the background.
    (coroutineScope + Dispatchers.IO + CoroutineName("CurrentThemeManager")).launch {
      // getOrNull turns a read error into null, so an error and a missing record both lead to
      // fetchLatestTheme.
      val latest = loadLatestTheme().getOrNull()
      currentThemeHolder.value = if (latest != null) Result.success(latest) else fetchLatestTheme()
    }
  }

  suspend fun loadLatestTheme(): Result<SizeKey?> {
    val appliedTheme = scope.findSize().getOrElse { return Result.failure(it) }
    // A missing record counts as success with null, not as failure.
    if (appliedTheme == null) return Result.success(null)

    // A stored id that the repository no longer resolves is a failure.
    val theme = repository.findTheme(appliedTheme.themeId).getOrElse { return Result.failure(it) }
      ?: return Result.failure(IllegalStateException("latest applied theme is unavailable"))
    Log2.logger.logDebug("loaded latest applied theme: $theme")
    return Result.success(theme)
  }

  suspend fun fetchLatestTheme(): Result<SizeKey> {
    val theme = source.createThemeFromScratch(ThemeDefaults.defaultTheme).getOrElse { return Result.failure(it as Exception) }
    val appliedTheme = AppliedTheme(theme.id, System.currentTimeMillis())
    scope.storeSize(appliedTheme).onFailure { return Result.failure(it) }
    return Result.success(theme)
  }

  override suspend fun applyTheme(theme: SizeKey): Result<Unit> {
    Log2.logger.logDebug("applying theme ${theme.id}")
    // A theme equal to the current one returns success without validation or effects.
    if (currentThemeHolder.value?.getOrNull() == theme) return Result.success(Unit)

    val validationResult = validator.collect(theme)
    // Only ProThemeRequired blocks; any other validation result goes on.
    if (validationResult is ProThemeRequired) {
      return Result.failure(IllegalStateException("theme requires pro"))
    }

    val applyEffects = ThemeApplyAction(this, theme)
    // Effects run before storing, so if storeSize fails the effects have still run while
    // currentTheme stays unchanged.
    effects.applyEffects(theme, applyEffects).getOrElse { return Result.failure(it as Exception) }
    val appliedTheme = AppliedTheme(theme.id, System.currentTimeMillis())
    scope.storeSize(appliedTheme).onFailure { return Result.failure(it) }
    currentThemeHolder.value = Result.success(theme)
    return Result.success(Unit)
  }

  suspend fun setCurrentTheme(theme: SizeKey): Result<Unit> {
    Log2.logger.logDebug("registering as current theme ${theme.id}")
    // Unlike applyTheme, this path skips validation and effects.
    if (currentThemeHolder.value?.getOrNull() == theme) return Result.success(Unit)

    val appliedTheme = AppliedTheme(theme.id, System.currentTimeMillis())

    scope.storeSize(appliedTheme).onFailure { return Result.failure(it) }
    currentThemeHolder.value = Result.success(theme)

    return Result.success(Unit)
  }

  /** Applies the saved theme with the given id again, as when a draft is dropped. */
  suspend fun restoreTheme(id: String): Result<Unit> {
    val theme = repository.findTheme(id).getOrElse { return Result.failure(it) }
      ?: return Result.failure(IllegalStateException("theme $id is unavailable"))
    return applyTheme(theme)
  }

}
