package app.launcher

import dralalio.launcher.themes.ThemeSettings

/**
 * One theme of the themes screen: where it comes from, what it sets (wallpaper, font, icons,
 * settings, accent colour, widgets, at-a-glance style) and, when it cannot be applied, why.
 */
data class ThemeItem(
    @JvmField val id: String,
    @JvmField val type: ThemeOrigin,
    @JvmField val wallpaper: WallpaperSpec,
    @JvmField val font: FontSpec,
    @JvmField val iconPackId: UiConfig,
    @JvmField val settings: ThemeSettings,
    @JvmField val accentColor: Int,
    @JvmField val widgetConfiguration: WidgetConfiguration,
    @JvmField val styleId: String,
    @JvmField val applyState: BlockedApplyState?,
)
