package app.launcher

/** The built-in Josefin Sans font, the Pro font. */
object JosefinFontOption : FontOption {
    // The Pro font is no free font: a theme with it contains a pro element (ThemeMatcher, ThemeValidator2).
    override val isCustom: Boolean get() = true

    @JvmField
    val fontNames = listOf("niagara", "josefinsans")

    override fun toString(): String = "Josefin Sans"

    override fun parts(): List<String> = fontNames
}
