package app.launcher

import java.io.File

/**
 * A theme in use: the wallpaper at [path], the icon, font, colour and at-a-glance settings laid
 * over it, and the favourites' top padding (a fraction of the free height).
 */
data class Theme(
    val path: String,
    val iconConfig: Any?,
    val fontConfig: Any?,
    val source: Any?,
    val theme: Any?,
    val uuid: Any?,
    val topPadding: Float,
) {
    /** The theme's id: its uuid. */
    val id: Any? get() = uuid

    companion object {
        /** Separates the parts of a theme's file paths. */
        @JvmField
        val SEPARATOR: String = File.separator
    }
}
