package app.launcher

/** The source of a theme the user made. */
object ThemeKindUser : ThemeSource() {
    override fun toString(): String = "User"
}
