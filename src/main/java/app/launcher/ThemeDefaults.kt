package app.launcher

/** The source of a draft theme built on the default settings; a theme made from scratch is a migration. */
object ThemeDefaults : ThemeSource() {
    @JvmField val defaultTheme: ThemeSpec = ThemeSpec

    override fun toString(): String = "Defaults"
}
