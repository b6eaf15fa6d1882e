package app.launcher

/** The dark colour scheme a theme is built in. */
object DarkScheme {
    @JvmField
    val mode = TextThemeMode.DARK
}
