package dralalio.launcher.theming

/** Theme colours that follow the wallpaper: their palette, and whether the theme is dark. */
open class OrganicThemeColors(private val palette: ColorPalette, val isDark: Boolean) {
    fun colorScheme(): ColorPalette = palette
}
