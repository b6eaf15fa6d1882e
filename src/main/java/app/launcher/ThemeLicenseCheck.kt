/*
 * Picks the license for a theme request: debug mode yields CustomTheme, a UserTheme source a
 * NotifierTheme bound to the notifier, otherwise known theme matches decide.
 */
package app.launcher

class ThemeLicenseCheck(
    private val settings: ConstantsHolder,
    private val consentFlow: ThemeNotifier,
    private val consentMapper: ThemeMatcher,
    private val consentPersister: ThemeValidator2,
) : ThemeMapper2 {
    override suspend fun collect(params: SizeKey): ThemeLicense {
        if (settings.debugComponent().enabled) return CustomTheme
        if (params.source is UserTheme) {
            return NotifierTheme(consentFlow)
        }

        val theme = params.theme.flow.value
        val hasKnownBlobHashes = consentMapper.matches(theme)
        val hasKnownBlobSize = consentPersister.getOrCreate(theme)

        // Both checks always run; either returning true is enough for CustomTheme.
        return if (hasKnownBlobHashes || hasKnownBlobSize) {
            CustomTheme
        } else {
            DefaultTheme
        }
    }
}
