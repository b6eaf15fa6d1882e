package app.launcher

/** The light colour scheme a theme is built in. */
object LightScheme {
    @JvmField
    val mode = TextThemeMode.LIGHT
}
