package app.launcher

/** The source of a theme made when the old theme settings were migrated. */
object ThemeSpec : ThemeSource() {
    override fun toString(): String = "Migration"
}
