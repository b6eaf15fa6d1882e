/*
 * Loads the wallpaper for a theme preview item and passes it to the preview holder, picking the
 * loader by image source kind. A URI uses the repository's file loader, a provider loads through
 * the locator, and a system id looks up a definition whose wallpaper is used. Any load failure is
 * thrown by getOrThrow before the holder is called.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

class ThemeWallpaperLoader(
  val themeState: ThemePreviewItem,
  val themes: ThemeRepository,
  val app: ThemePreviewHolder) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    val tryRunScope = scope.runScope()
    val theme = PendingMapState(app, tryRunScope, themes)

    val outcome = when (val iconRes = themeState.iconRes) {
      is ImageData.ImageId -> {
        when (val imageSource = iconRes.source) {
          is ImageSource.ImageUri -> {
            val wallpaper = themes.fileLoader.load(imageSource.value).getOrThrow()
            val fallback = themeState.fallback
            // Only the file-based branch runs inside inScope; the other two branches hand
            // tryRunScope to the holder instead.
            inScope {
              app.applyFilePreview(themeState, wallpaper, fallback, theme)
            }
          }

          is ImageSource.ProvidedBy -> {
            val wallpaper = imageSource.value.load(themes.locator).getOrThrow()
            app.applyPreview(themeState, wallpaper, tryRunScope, theme)
          }

          is ImageSource.SystemId -> {
            val definition = imageSource.value.load(themes.lookup).getOrThrow()
            app.applyPredefinedPreview(themeState, definition.wallpaper, tryRunScope, theme)
          }
        }
      }
    }

    // A failed preview is rethrown as an exception.
    if (outcome is PreviewFailure) {
      throw outcome.toException()
    }
  }
}
