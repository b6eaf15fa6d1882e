package app.launcher

/** Applies a theme's effects through the wallpaper applier: wallpaper, colors, style, icons, factor. */
class ThemeEffectApplier(private val applier: ThemeWallpaperApplier) : CoroutineScopeOwner {
    override suspend fun applyEffects(theme: SizeKey, onApplied: ThemeApplyAction): Result<Unit> =
        applier.applyTheme(theme.live.state.value)
}
