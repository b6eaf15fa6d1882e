package app.launcher

import android.content.ActivityNotFoundException
import android.content.SharedPreferences
import de.Maxr1998.modernpreferences.preferences.CategoryHeader
import dralalio.launcher.R
import dralalio.launcher.categorization.AppCategorizer
import dralalio.launcher.categorization.AppCategorizerImpl
import kotlinx.coroutines.launch
import dralalio.launcher.settings.SettingsActivity

/**
 * The settings root's "Advanced" page (the code names Settings > Advanced > Switch launcher and
 * Settings > Advanced > Analytics > App categorization): switching the home app (the set-as-default
 * prompt; while this app is not the default, the summary asks to choose it), backup and restore
 * (the backup dialogs, BackupSettingsHost), and under Analytics the
 * analytics consent and the app categorization permission, each a stored switch.
 */
class ExtraScreen(
    host: SettingsHost,
    private val prompt: PromptController,
    private val setup: SetupManager,
    private val consent: ConsentManager,
    private val prefs: SharedPreferences,
    private val errors: ErrorReporter,
) : SettingsNode(host, KEY) {

    override fun getPreferenceKey(): String = "pref_screen_advanced"

    /** The Switch launcher row: its summary follows the default home app as the settings come back (refresh). */
    private var switchLauncherRow: PrefEntry? = null

    override fun refresh() {
        switchLauncherRow?.run { summaryRes = if (setup.isDefaultLauncher()) -1 else R.string.keep_new_default_launcher_tip_message; applyDefaults() }
    }

    override fun buildPreferenceScreen(settingsActivity: SettingsActivity, prefGroup: PrefGroup): PreferenceScreen {
        val group = PrefGroup(prefGroup, KEY)
        group.title = context.getString(R.string.pref_advanced)
        group.iconRes = R.drawable.ic_ip_act_sliders

        val switchLauncher = PrefEntry("KEY_SWITCH_LAUNCHER").also { switchLauncherRow = it }
        switchLauncher.titleRes = R.string.pref_switch_launcher
        if (!setup.isDefaultLauncher()) switchLauncher.summaryRes = R.string.keep_new_default_launcher_tip_message
        switchLauncher.iconRes = R.drawable.ic_ip_act_home
        switchLauncher.onClick = PrefEntry.Action { _, _ ->
            try {
                prompt.showPrompt(true)
            } catch (e: ActivityNotFoundException) {
                errors.reportError(null, e)
                // as CompatUtils.startActivityOrShowToast says a screen the device lacks
                android.widget.Toast.makeText(settingsActivity, R.string.error_app_not_available, android.widget.Toast.LENGTH_SHORT).show()
            }
            true
        }
        group.addEntry(switchLauncher)

        // Backup and restore: the row opens the backup overview dialog (BackupDialogAction 0).
        val backup = PrefEntry("KEY_BACKUP")
        backup.titleRes = R.string.pref_backup_and_restore
        backup.iconRes = R.drawable.ic_ip_act_file
        backup.onClick = PrefEntry.Action { _, _ ->
            BackupSettingsHost(settingsActivity, errors).show(0)
            true
        }
        group.addEntry(backup)

        val analyticsHeader = CategoryHeader("KEY_ADVANCED_CATEGORY_ANALYTICS")
        analyticsHeader.titleRes = R.string.analytics
        group.add(analyticsHeader)

        val analytics = TogglePref(ConsentManager.KEY)
        analytics.titleRes = R.string.analytics
        analytics.initialValue = consent.isAnalyticsEnabled()
        // The switch gives the consent as the first start's accept does, so its listeners hear it.
        analytics.onChange = PrefEntry.Action { _, _ -> consent.setAnalyticsEnabled(analytics.checked); true }
        group.addEntry(analytics)

        val categorization = TogglePref(KEY_APP_CATEGORIZATION)
        categorization.titleRes = R.string.app_categorization_title
        categorization.summaryRes = R.string.app_categorization_notice_privacy_description_2
        // Off until the user allows it.
        categorization.initialValue = prefs.getBoolean(KEY_APP_CATEGORIZATION, false)
        // Switched on, it first asks (the consent sheet, DialogContinuation 14) and stays off unstored; allowed, it is
        // stored and the categories are fetched now (CategoryFetchTask 0), not at the next start. Off is stored at once.
        categorization.onChange = PrefEntry.Action { _, _ ->
            if (categorization.checked) BuilderSheet(DialogContinuation(14, CategoryChoice.SETTINGS, CategoryCallback { allowed ->
                if (allowed) {
                    categorization.setChecked(true)
                    categorization.applyDefaults()
                    (org.koin.core.context.GlobalContext.get().get<AppCategorizer>() as AppCategorizerImpl).let { it.scope.launch(block = CategoryFetchTask(it, 0)) }
                }
            }) as Function1<Any?, Any?>).show(settingsActivity, settingsActivity as? SheetHost)
            !categorization.checked
        }
        group.addEntry(categorization)

        val screen = group.build()
        prefGroup.addScreen(screen)
        return screen
    }

    companion object {
        const val KEY = "KEY_SCREEN_EXTRA"
        const val KEY_APP_CATEGORIZATION = "dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION"
    }
}
