package app.launcher

/** The built-in "neo" font, the one that comes with Pro. */
object NeoFontOption : FontOption {
    override val isCustom: Boolean
        get() = false

    override fun toString(): String = "Neo"
}
