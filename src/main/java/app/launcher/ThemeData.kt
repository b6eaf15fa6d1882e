package app.launcher

/**
 * What a theme holds, as its database row stores it: icons, font, font size, text color strategy,
 * wallpaper id, at-a-glance style and top padding.
 */
data class ThemeData(
    @JvmField val icon: IconConfig,
    @JvmField val font: ThemeFontConfiguration,
    @JvmField val customFontSize: Any,
    @JvmField val theming: ThemeKind,
    @JvmField val wallpaper: String,
    @JvmField val atAGlance: AtAGlanceStyleUuid,
    @JvmField val topPaddingPercentage: Float,
) {
    // The same parts under the names their readers use
    @JvmField val icons: IconConfig = icon
    @JvmField val fontConfig: ThemeFontConfiguration = font
    @JvmField val kind: ThemeKind = theming
    @JvmField val wallpaperId: String = wallpaper
    @JvmField val glanceStyle: AtAGlanceStyleUuid = atAGlance
}
