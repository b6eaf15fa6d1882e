package app.launcher

/** Reads an at-a-glance style from its stored label; defaultStyle is the one used without one. */
interface StyleParser {
    val defaultStyle: AtAGlanceTextStyle

    fun parse(label: Any?): AtAGlanceTextStyle

    /** The catalogue's style with this id, or null when there is none. */
    fun find(id: String): AtAGlanceTextStyle?
}
