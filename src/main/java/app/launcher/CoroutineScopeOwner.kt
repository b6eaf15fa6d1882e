package app.launcher

/** Applies what a theme changes beyond its record: wallpaper, fonts, icons and colors. */
interface CoroutineScopeOwner {
    /** Applies theme's effects, then runs onApplied; a failed effect stops there. */
    suspend fun applyEffects(theme: SizeKey, onApplied: ThemeApplyAction): Result<Unit>
}
