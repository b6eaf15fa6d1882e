package app.launcher

/** The system's own font, chosen instead of a built-in, remote or user font; it can't be shared. */
object SystemFontOption : ThemeFont {
    override fun toString(): String = "System"

    override fun parts(): List<String> = listOf("system")
}
