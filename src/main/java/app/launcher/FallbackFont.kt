package app.launcher

/** The font type 3: the launcher's fallback font. */
object FallbackFont : ThemeFont {
    override fun toString(): String = "FallbackFont"
}
