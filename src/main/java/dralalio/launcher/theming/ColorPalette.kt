package dralalio.launcher.theming

import androidx.core.graphics.ColorUtils
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The launcher's theme colours: the theme colour, the neutral background derived from it, the
 * system accent (0 when there is none) and whether the theme uses dark text (1) or light text (0).
 */
@Serializable
data class ColorPalette(
    @JvmField val primaryColor: Int,
    @JvmField val backgroundColor: Int,
    @JvmField val accentColor: Int,
    @JvmField val darkText: Int,
) {
    val themeColor: Int get() = primaryColor
    val primary: Int get() = primaryColor
    val background: Int get() = backgroundColor
    val accent: Int get() = if (accentColor != 0) accentColor else primaryColor
    val onPrimary: Int get() = if (ColorUtils.calculateLuminance(primaryColor) > 0.5) BLACK else WHITE
    val foregroundColor: Int get() = if (darkText == 1) BLACK else WHITE

    /** The colour the wallpaper is drawn in: the theme colour. */
    @Transient @JvmField val wallpaperBaseColor: Int = primaryColor

    /** The colour of surfaces over the wallpaper, such as buttons: the background colour. */
    @Transient @JvmField val surfaceColor: Int = backgroundColor

    /** The colour drawn over the accent colour: black on a light accent, white on a dark one. */
    @Transient @JvmField val onAccentColor: Int = if (ColorUtils.calculateLuminance(accent) > 0.5) BLACK else WHITE

    /** The colour the theme editor tints its preview icon with: the accent colour. */
    @Transient @JvmField val tintColor: Int = accent

    /**
     * The colour of generated icon number index (letter and contact icons): the theme colour and
     * the accent in turn, so neighbouring icons differ.
     */
    @Suppress("UNUSED_PARAMETER")
    fun colorFor(context: android.content.Context, index: Int): app.launcher.ColorSpec =
        app.launcher.ColorSpec(if (Math.floorMod(index, 2) == 0) primaryColor else accent)

    companion object {
        private const val BLACK = -0x1000000
        private const val WHITE = -0x1

        /** The same as generate, under the name the predefined theme list calls. */
        @JvmStatic
        fun fromColor(themeColor: Int, accentColor: Int, darkText: Boolean): ColorPalette = generate(themeColor, accentColor, darkText)

        /** The palette of a theme colour: a background tinted with it, light under dark text, dark under light text. */
        @JvmStatic
        fun generate(themeColor: Int, accentColor: Int, darkText: Boolean): ColorPalette {
            val base = if (darkText) WHITE else BLACK
            val background = ColorUtils.blendARGB(themeColor or BLACK, base, 0.9f)
            return ColorPalette(themeColor or BLACK, background, accentColor, if (darkText) 1 else 0)
        }
    }
}
