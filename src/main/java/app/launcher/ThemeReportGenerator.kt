/*
 * Runs a theme switcher: it loads and sorts the themes, sends them to a host along with a mapping
 * per theme and the active id, and then acts on the chosen entry. The chosen entry either creates
 * and applies a wallpaper-based theme or applies an existing one. A long press builds a text
 * report for one theme and shows a confirm dialog; a positive answer deletes that theme, switching
 * away first if it is active. The switcher is then rebuilt. Both entry points launch coroutines in
 * the injected scope, and every Result is unwrapped with getOrThrow, so any failure ends that
 * coroutine with an exception.
 */
package app.launcher

import android.content.Context
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ThemeReportGenerator(
    private val context: Context,
    private val themeStore: CollectorHost,
    private val themeSource: ThemeStore,
    private val themeUpdater: SizeSource,
    private val themeScope: ShareNotifier,
    private val dispatcher: ThemeService,
    private val themeRemote: ThemeRemote,
    private val themeRepository: HostState,
    private val themeMapper: ThemeMapper2,
    private val launcher: ConstantsHolder,
    themeNotifier: ThemeNotifier,
    private val themeMatcher: ThemeGroups,
    private val themeValidator: ThemeValidator2,
    private val themePreferences: CoroutineScope,
) : ThemeHistory(context) {

    /** The switcher's long press on an entry: the theme's report, built in this generator's scope. */
    override fun inspect(theme: SizeKey, allThemes: Collection<SizeKey>) {
        // buildReport lives in the companion, so the generator is passed in explicitly, which
        // still gives it access to the private members.
        themePreferences.launch { buildReport(this@ThemeReportGenerator, theme, allThemes) }
    }

    /** Opens the theme switcher (tap to apply, long press to inspect or delete), in this generator's scope. */
    fun showSwitcher() {
        themePreferences.launch { resolveThemes() }
    }

    /**
     * Each step is unwrapped before the next runs, so a failed wallpaper lookup stops before any
     * theme is created, and a failed creation stops before anything is applied.
     */
    suspend fun refreshTheme() {
        val wallpaper = themeRemote.resolveWallpaper().getOrThrow()
        val theme = dispatcher.createThemeForWallpaper(
            wallpaper = wallpaper,
            source = ThemeSource2.WALLPAPER,
            style = ThemeKind.WALLPAPER,
            mode = ThemeMode.AUTO,
        ).getOrThrow()
        themeScope.applyTheme(theme).getOrThrow()
    }


    /**
     * When the target is active, the first other theme in allThemes is applied before the delete,
     * so the deleted theme is never the active one; first throws NoSuchElementException if no
     * entry has a different id.
     */
    private suspend fun selectTheme(theme: SizeKey, allThemes: Collection<SizeKey>) {
        // If this is the active theme, switch to another first
        val active = themeScope.currentThemeAccessor.state.value
        if (theme.id == active?.getOrNull()?.id) {
            allThemes.first { it.id != theme.id }
                .also { themeScope.applyTheme(it).getOrThrow() }
        }
        themeSource.deleteTheme(theme.id).getOrThrow()
    }


    private suspend fun fetchThemeList(): Collection<SizeKey> {
        val groupLookup = themeUpdater.loadAllSizes().getOrThrow()
        val allThemes = themeSource.loadThemes().getOrThrow()
        // Sorts by the looked-up value ascending (ids missing from the lookup count as 0), then by
        // sortOrder, then by lowercased name; for example, "b" with no entry sorts before "A" with
        // entry 2, since 0 < 2.
        return allThemes.sortedWith(compareBy(
            { groupLookup[it.id] ?: 0L },
            { it.sortOrder },
            { it.name.lowercase() },
        ))
    }


    private suspend fun resolveThemes() {
        val allThemes = fetchThemeList()
        val active = themeScope.currentThemeAccessor.state.value
        val activeId = active?.getOrNull()?.id

        val preferenceMap = allThemes.associate { theme ->
            theme.id to themeMapper.collect(theme)
        }

        // The host's answer counts only when POSITIVE, and its value must then be a non-null
        // String id, or requireNotNull or the cast throws; any other result does nothing.
        themeStore.submit(
            ThemeMapping(
                allThemes,
                preferenceMap,
                activeId,
                this,
                3,
            )
        ).takeIf { it.result == ThemeResult.POSITIVE }
            ?.let { requireNotNull(it.value) as String }
            ?.also { selectedId ->
                when (selectedId) {
                    NEW_THEME_ID -> {
                        refreshTheme()
                        themeRepository.notifyThemesChanged()
                    }
                    else -> {
                        val selected = allThemes.first { it.id == selectedId }
                        // Only entries whose mapping is a CustomTheme are applied; the others just
                        // trigger the change notification.
                        if (preferenceMap[selectedId] is CustomTheme) {
                            themeScope.applyTheme(selected).getOrThrow()
                        }
                        themeRepository.notifyThemesChanged()
                    }
                }
            }
    }

    companion object {

        /**
         * The zone is the system default read when the companion initializes, which lets this
         * formatter also format Instants.
         */
        val dateFormatter: DateTimeFormatter = DateTimeFormatter
            .ofPattern("yyyy-MM-dd HH:mm")
            .withZone(ZoneId.systemDefault())

        suspend fun buildReport(
            generator: ThemeReportGenerator,
            theme: SizeKey,
            allThemes: Collection<SizeKey>
        ) {
            val isUserTheme = theme.source is Source.UserTheme
            val userPerspective = theme.scope.state.value
            // Four report lines; the last has no trailing newline.
            val message = buildString {
                appendLine("Has Pro: ${if (generator.launcher.licenseState().hasPro) "yes" else "no"}")
                appendLine("User Created: ${if (isUserTheme) "no" else "yes"}")
                appendLine("Matches Free Theme: ${if (generator.themeMatcher.matches(userPerspective)) "yes" else "no"}")
                append("Components Free: ${if (generator.themeValidator.validate(userPerspective)) "yes" else "no"}")
            }
            // Deleting is only offered while another theme remains
            generator.themeStore.showConfirmDialog(
                DialogAction(theme, message, allThemes.size > 1),
            ).also { result: ThemeResult ->
                if (result == ThemeResult.POSITIVE) {
                    generator.selectTheme(theme, allThemes)
                }
                // Runs whether or not the deletion was confirmed, so the switcher reopens from a
                // fresh fetch after every report.
                generator.resolveThemes()
            }
        }
    }
}

/** Static ID for the new-theme option in the picker. */
private const val NEW_THEME_ID = "_new"
