package app.launcher

/**
 * What a theme holds, as its database row stores it: icons, font, theme color (a fixed
 * ColorRequest, or SizeSource.ThemeSource to take it from the wallpaper), text color strategy,
 * wallpaper id, at-a-glance style and top padding.
 */
data class ThemeData(
    @JvmField val icon: UiConfig,
    @JvmField val font: ThemeFontConfiguration,
    @JvmField val customFontSize: ThemeRequest,
    @JvmField val theming: ThemeKind,
    @JvmField val wallpaper: String,
    @JvmField val atAGlance: AtAGlanceStyleUuid,
    @JvmField val topPaddingPercentage: Float,
) {
    // The same parts under the names their readers use
    @JvmField val icons: UiConfig = icon
    @JvmField val uiConfig: UiConfig = icon
    @JvmField val fontConfig: ThemeFontConfiguration = font
    @JvmField val request: ThemeRequest = customFontSize
    @JvmField val kind: ThemeKind = theming
    @JvmField val mode: ThemeKind = theming
    @JvmField val wallpaperId: String = wallpaper
    @JvmField val id: String = wallpaper
    @JvmField val name: String = wallpaper
    @JvmField val glanceStyle: AtAGlanceStyleUuid = atAGlance
    @JvmField val styleRef: AtAGlanceStyleUuid = atAGlance
    @JvmField val scale: Float = topPaddingPercentage

    // The parts under the names the theme applier hands them to its appliers by
    @JvmField val colors: UiConfig = icon
    @JvmField val style: AtAGlanceStyleUuid = atAGlance
    @JvmField val displayFactor: Float = topPaddingPercentage
    @JvmField val sourceSettings: ThemeFontConfiguration = font

    /** The theme's text coloring and theme color, which the icon theme source applies. */
    val iconTheme: ThemeData get() = this

    /** The same data for another wallpaper: its id, color source and text coloring. */
    fun derive(wallpaperId: String, source: ThemeRequest, wallpaperOrigin: ThemeKind): ThemeData =
        copy(wallpaper = wallpaperId, customFontSize = source, theming = wallpaperOrigin)

    companion object {
        /** A theme's data under the names the wallpaper's theme source gives its parts. */
        operator fun invoke(
            path: String,
            iconConfig: UiConfig,
            fontConfig: ThemeFontConfiguration,
            source: ThemeRequest,
            theme: ThemeKind,
            uuid: StyleUuid,
            topPadding: Float,
        ): ThemeData = ThemeData(iconConfig, fontConfig, source, theme, path, AtAGlanceStyleUuid(uuid.value), topPadding)
    }
}
