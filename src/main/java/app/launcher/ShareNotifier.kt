package app.launcher

import kotlinx.coroutines.flow.StateFlow

/** Applies a theme as the current one (validated, with its effects, and recorded). */
interface ShareNotifier {
    suspend fun applyTheme(theme: SizeKey): Result<Unit>

    /** The current theme as its readers reach it (the theme switcher marks and protects it). */
    val currentThemeAccessor: CurrentThemeAccessor

    /** [state]: the current theme's load result; null until it is loaded. */
    class CurrentThemeAccessor(@JvmField val state: StateFlow<Result<SizeKey>?>)
}
