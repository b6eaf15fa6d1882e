package app.launcher

/**
 * The icon-pack app a ShortcutIconProvider draws from: its package (whose drawable resources the
 * target keys name) and the colour its icons are drawn for (`label`: providers are equal only when
 * its darkness matches, ThemeColors.isDark).
 */
class IconPackHost(@JvmField val packageName: String, @JvmField val label: Int)
