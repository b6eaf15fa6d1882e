package app.launcher

/** Decides what a theme may be used as: in full, as the default theme, or through the user's own theme. */
interface ThemeMapper2 {
    suspend fun collect(params: SizeKey): ThemeLicense
}

/** The outcome of a theme's licence check (the theme switcher shows it as "Allowed"). */
sealed interface ThemeLicense

/** The theme may be used in full: it holds nothing imported and no pro element. */
object AllowedTheme : ThemeLicense {
    override fun toString(): String = "Allowed"
}

/** The theme may be used in full (ThemeLicenseCheck's name for it). */
typealias CustomTheme = AllowedTheme

/** The theme is not known to be licensed (it holds pro elements): the default theme stands in for it. */
object ProTheme : ThemeLicense {
    override fun toString(): String = "ContainsProElements"
}

/** The theme is not known to be licensed (ThemeLicenseCheck's name for it). */
typealias DefaultTheme = ProTheme

/** A theme that the user made, whose changes the notifier reports. */
class NotifierTheme(val notifier: ThemeNotifier) : ThemeLicense
