package dralalio.launcher.theming

import kotlinx.serialization.Serializable

/** The colours the system reports for the wallpaper, with its colour hints (WallpaperColors.HINT_*). */
@Serializable
data class WallpaperColorPalette(
    @JvmField val primaryColor: Int,
    @JvmField val secondaryColor: Int?,
    @JvmField val tertiaryColor: Int?,
    @JvmField val colorHints: Int,
) {
    val primary: Int get() = primaryColor
    val secondary: Int? get() = secondaryColor
    val tertiary: Int? get() = tertiaryColor

    /** The wallpaper colour a theme takes from this palette. */
    val color: Int get() = primaryColor

    /** Strategy 0 follows the wallpaper's dark-text hint, 1 always uses light text, 2 dark text. */
    fun usesDarkText(strategy: Int): Boolean = when (strategy) {
        1 -> false
        2 -> true
        else -> (colorHints and 1) == 1
    }
}
