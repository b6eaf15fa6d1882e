package app.launcher

import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.theming.WallpaperThemeManager

/** Picks the theme styles that go with the theme manager's colours. */
class ThemeHelper(@JvmField val manager: WallpaperThemeManager) {
    /** The manager's screen settings, as the screens read them before they inflate. */
    @JvmField
    val settings: WallpaperThemeManager.ScreenSettings = manager.settings

    companion object {
        /** The colour style for a theme colour: dark text over a light colour. */
        @JvmStatic
        fun styleFor(themeColor: Int): Int =
            if (ThemeColors.isDark(themeColor)) R.style.BaseHomeTheme_Extras_Colors
            else R.style.BaseHomeTheme_Extras_Colors_DarkText

        /** A context themed for the manager's current light or dark mode. */
        @JvmStatic
        fun getThemeMode(source: Any?): Context {
            val manager = source as WallpaperThemeManager
            return manager.themedContext(manager.isDarkTheme)
        }
    }
}
