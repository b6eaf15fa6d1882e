package app.launcher

/**
 * The theme module's licence check, bound as Marker5 right after its four parts (ThemeNotifier,
 * ThemeMatcher, ThemeValidator2, and the ConstantsHolder): what a saved theme may be used as, as
 * ThemeLicenseCheck decides it (the theme switcher lists it, the theme report explains it).
 */
class GdprConsentCollector(private val check: ThemeLicenseCheck) : Marker5, ThemeMapper2 {
    override suspend fun collect(params: SizeKey): ThemeLicense = check.collect(params)
}
