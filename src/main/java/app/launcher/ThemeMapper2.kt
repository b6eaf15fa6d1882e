package app.launcher

/** Decides what a theme may be used as: in full, as the default theme, or through the user's own theme. */
interface ThemeMapper2 {
    suspend fun collect(params: SizeKey): ThemeLicense
}

/** The outcome of a theme's licence check (the theme switcher shows it as "Allowed"). */
sealed interface ThemeLicense

/** The theme may be used in full (the theme switcher's "Allowed": it is an AllowedTheme). */
object CustomTheme : AllowedTheme(), ThemeLicense

/** The theme is not known to be licensed (it holds pro elements): the default theme stands in for it. */
object DefaultTheme : ProTheme(), ThemeLicense

/** A theme that the user made, whose changes the notifier reports. */
class NotifierTheme(val notifier: ThemeNotifier) : ThemeLicense
