package app.launcher

import kotlinx.coroutines.CompletableDeferred

/**
 * Told when the theme has changed, as a theme listener; [kind] 0 completes [changed] for the
 * screen that waits.
 */
class ThemeChangeCallback(val kind: Int, val host: Any, val changed: CompletableDeferred<Unit>) : () -> Unit, ThemeListener {
    override fun invoke() {
        if (kind == 0) {
            changed.complete(Unit)
        }
    }

    override fun onDarkThemeChanged() = invoke()

    override fun onWallpaperChanged(wallpaperId: Int, changed: Boolean) = invoke()

    override fun onThemePaletteChanged() = invoke()
}
