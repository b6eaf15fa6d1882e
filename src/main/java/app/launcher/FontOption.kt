package app.launcher

/** A font the launcher offers itself (built-in or remote), as opposed to a user's font file. */
interface FontOption : ThemeFont, ThemePalette {
    val isCustom: Boolean
}
