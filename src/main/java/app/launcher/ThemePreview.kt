package app.launcher

import dralalio.launcher.theming.ColorPalette

/** What a theme preview needs: the home it resets, the current colors and the dialog host. */
class ThemePreview(val controller: HomeController, val themeProvider: PaletteSource, val dialogHost: DialogScope) {
    /** Gives the palette of the theme in use. */
    fun interface PaletteSource {
        fun currentTheme(): ColorPalette
    }
}
