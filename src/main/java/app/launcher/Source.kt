package app.launcher

/** Where a theme came from. */
interface Source {
    /**
     * A theme that came from someone else's theme file (ThemeAttributes, an imported theme): the user
     * did not make it here, as the theme report says.
     */
    interface UserTheme
}
