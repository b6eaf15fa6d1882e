package app.launcher

import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.WallpaperThemeManager

/** The theme the icon pack pages draw their sample icons in: the app's current theme state. */
val PageSource.mainThemePref: WallpaperThemeManager get() = context.currentTheme()

/** What the sample icons are drawn with for a theme. */
object IconCacheHelper {
    /** The palette icons take from [theme]: its wallpaper's colours. */
    @JvmStatic
    fun iconCache(theme: WallpaperThemeManager): WallpaperColorPalette = theme.wallpaperPalette
}

/** A drawn sample icon: what PageSource.loadDrawable gave for one entry (the cached drawable). */
class LoadedIcon(@JvmField val icon: Any?)
