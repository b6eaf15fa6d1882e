package app.launcher

/**
 * How a theme colors its text: after the system (the wallpaper's tone), or always light or dark.
 */
sealed class ThemeKind {
    object System : ThemeKind()

    object Light : ThemeKind()

    object Dark : ThemeKind()

    companion object {
        /**
         * The text color that follows the wallpaper. Read when asked: a stored field would be read
         * while System (a subclass) is still being made, and hold null.
         */
        @JvmStatic
        val WALLPAPER: ThemeKind get() = System
    }

    // The text color strategies of the settings as kinds: 1 light text, 2 dark text, any other
    // after the wallpaper.
    object Primary {
        @JvmField
        val value: ThemeKind = Light
    }

    object Secondary {
        @JvmField
        val value: ThemeKind = Dark
    }

    object Default {
        @JvmField
        val value: ThemeKind = System
    }
}
