package app.launcher

/** Reads an at-a-glance style from its stored label; defaultStyle is the one used without one. */
interface StyleParser {
    val defaultStyle: AtAGlanceTextStyle

    fun parse(label: Any?): AtAGlanceTextStyle
}
