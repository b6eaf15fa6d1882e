package app.launcher

import dralalio.launcher.theming.ColorPalette

/** Gives the palette of the theme in use (the theme module's factories fetch it). */
fun interface PaletteSource {
    fun currentTheme(): ColorPalette
}
