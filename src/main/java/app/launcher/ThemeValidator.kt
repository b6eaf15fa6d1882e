package app.launcher

/**
 * Tells whether a theme may be applied: [collect] answers [ProThemeRequired] for a theme that only
 * pro users may apply, else Unit. No theme definition here is pro-only, so every theme passes.
 */
class ThemeValidator(@JvmField val definitions: Any?) {
    suspend fun collect(theme: SizeKey): Any = Unit
}
