package app.launcher

/** The built-in "neo" font, the one that comes with Pro. */
object NeoFontOption : FontOption {
    // As JosefinFontOption, the Pro font counts as a pro element.
    override val isCustom: Boolean
        get() = true

    override fun toString(): String = "Neo"
}
