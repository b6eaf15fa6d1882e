package app.launcher

/**
 * How a theme colors its text: after the system (the wallpaper's tone), or always light or dark.
 */
sealed class ThemeKind {
    object System : ThemeKind()

    object Light : ThemeKind()

    object Dark : ThemeKind()

    companion object {
        /** The text color that follows the wallpaper. */
        @JvmField
        val WALLPAPER: ThemeKind = System
    }
}
