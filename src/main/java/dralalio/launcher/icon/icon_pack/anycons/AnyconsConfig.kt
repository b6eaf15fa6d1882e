package dralalio.launcher.icon.icon_pack.anycons

import dralalio.launcher.R

/** A style of the app's own generated icons, and the options each style offers. */
abstract class AnyconsConfig {
    /** Whether the options differ from the style's defaults. */
    abstract fun isCustom(): Boolean

    /** One option value of a style, shown as a choice in the style's settings. */
    interface AnyconsVariant {
        /** The option's name, shown in the style's settings. */
        val nameRes: Int

        /** The option as it goes into an icon pack id after the style ("~nld.material.vivid.bold"): its enum name in lower case. */
        val serialized: String get() = (this as Enum<*>).name.lowercase(java.util.Locale.ROOT)
    }

    class Material {
        enum class Shade(override val nameRes: Int) : AnyconsVariant { VIVID(R.string.anycons_option_vivid), DARK(R.string.anycons_option_dark) }
        enum class Thickness(override val nameRes: Int) : AnyconsVariant { THIN(R.string.anycons_option_thin), BOLD(R.string.anycons_option_bold) }
    }

    class Outline {
        enum class FillType(override val nameRes: Int) : AnyconsVariant { NO_FILL(R.string.anycons_option_no_fill), FILL(R.string.anycons_option_fill) }
        enum class Thickness(override val nameRes: Int) : AnyconsVariant { THIN(R.string.anycons_option_thin), BOLD(R.string.anycons_option_bold) }
    }

    class OutlineChroma {
        enum class Thickness(override val nameRes: Int) : AnyconsVariant { THIN(R.string.anycons_option_thin), BOLD(R.string.anycons_option_bold) }
        enum class ColorPalette(override val nameRes: Int) : AnyconsVariant { APP_COLORS(R.string.anycons_palette_app_colors), THEME_COLORS(R.string.anycons_palette_theme_colors) }
    }

    class Dots {
        enum class Shape(override val nameRes: Int) : AnyconsVariant { DOT(R.string.anycons_option_dot), DIAMOND(R.string.anycons_option_diamond) }
        enum class ColorPalette(override val nameRes: Int) : AnyconsVariant { APP_COLORS(R.string.anycons_palette_app_colors), THEME_COLORS(R.string.anycons_palette_theme_colors) }
    }

    class Sticker {
        enum class ColorPalette(override val nameRes: Int) : AnyconsVariant { APP_COLORS(R.string.anycons_palette_app_colors), THEME_COLORS(R.string.anycons_palette_theme_colors), CORAL(R.string.anycons_palette_coral), OPAL(R.string.anycons_palette_opal) }
    }

    class Watercolor {
        enum class ColorPalette(override val nameRes: Int) : AnyconsVariant { APP_COLORS(R.string.anycons_palette_app_colors), THEME_COLORS(R.string.anycons_palette_theme_colors) }
    }

    class Bright {
        enum class ColorPalette(override val nameRes: Int) : AnyconsVariant { APP_COLORS(R.string.anycons_palette_app_colors), THEME_COLORS(R.string.anycons_palette_theme_colors) }
    }

    class Marble {
        enum class ColorPalette(override val nameRes: Int) : AnyconsVariant { WHITE(R.string.anycons_palette_white), BLACK(R.string.anycons_palette_black), THEME_COLORS(R.string.anycons_palette_theme_colors) }
    }

    /** Whether the style is still being tried out, and so kept out of the offered styles. */
    open val experimental: Boolean get() = false
}
