package app.launcher

/** The built-in Josefin Sans font. */
object JosefinFontOption : FontOption {
    override val isCustom: Boolean get() = false

    @JvmField
    val fontNames = listOf("niagara", "josefinsans")

    override fun toString(): String = "Josefin Sans"

    override fun parts(): List<String> = fontNames
}
