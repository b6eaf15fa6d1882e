package app.launcher

/** The font type 0: the system's default font. */
object SystemDefaultFont : ThemeFont {
    override fun toString(): String = "SystemDefaultFont"
}
