package app.launcher

/** Decides what a theme may be used as: in full, as the default theme, or through the user's own theme. */
interface ThemeMapper2 {
    suspend fun collect(params: SizeKey): ThemeLicense
}

/** The outcome of a theme's licence check. */
sealed interface ThemeLicense

/** The theme may be used in full. */
object CustomTheme : ThemeLicense

/** The theme is not known to be licensed: the default theme stands in for it. */
object DefaultTheme : ThemeLicense

/** A theme that the user made, whose changes the notifier reports. */
class NotifierTheme(val notifier: ThemeNotifier) : ThemeLicense
