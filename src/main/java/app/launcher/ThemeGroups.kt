package app.launcher

/** The free themes' groups: tells whether a theme's settings match one of the free themes. */
fun interface ThemeGroups {
    fun matches(theme: Any?): Boolean
}
