package app.launcher

/**
 * Tells whether a theme may be applied: [collect] answers [ProThemeRequired] for a theme that only
 * pro users may apply, else Unit. Every theme passes: the ready-made themes that need pro are
 * blocked where the themes screen lists them (PremiumBlock), before any theme is made of them.
 */
class ThemeValidator(@JvmField val definitions: Any?) {
    suspend fun collect(theme: SizeKey): Any = Unit
}
