package dralalio.launcher.icon.icon_pack.anycons

/** A style of the app's own generated icons, and the options each style offers. */
abstract class AnyconsConfig {
    /** Whether the options differ from the style's defaults. */
    abstract fun isCustom(): Boolean

    /** One option value of a style, shown as a choice in the style's settings. */
    interface AnyconsVariant

    class Material {
        enum class Shade : AnyconsVariant { VIVID, DARK }
        enum class Thickness : AnyconsVariant { THIN, BOLD }
    }

    class Outline {
        enum class FillType : AnyconsVariant { NO_FILL, FILL }
        enum class Thickness : AnyconsVariant { THIN, BOLD }
    }

    class OutlineChroma {
        enum class Thickness : AnyconsVariant { THIN, BOLD }
        enum class ColorPalette : AnyconsVariant { APP_COLORS, THEME_COLORS }
    }

    class Dots {
        enum class Shape : AnyconsVariant { DOT, DIAMOND }
        enum class ColorPalette : AnyconsVariant { APP_COLORS, THEME_COLORS }
    }

    class Sticker {
        enum class ColorPalette : AnyconsVariant { APP_COLORS, THEME_COLORS, CORAL, OPAL }
    }

    class Watercolor {
        enum class ColorPalette : AnyconsVariant { APP_COLORS, THEME_COLORS }
    }

    class Bright {
        enum class ColorPalette : AnyconsVariant { APP_COLORS, THEME_COLORS }
    }

    class Marble {
        enum class ColorPalette : AnyconsVariant { WHITE, BLACK, THEME_COLORS }
    }

    /** Whether the style is still being tried out, and so kept out of the offered styles. */
    open val experimental: Boolean get() = false
}
