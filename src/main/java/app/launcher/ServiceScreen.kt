package app.launcher

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Process
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The service rows at the end of the settings root: the privacy policy and the terms of service
 * (opened in the browser; the summary is the document's address), restarting the launcher (home is
 * brought up, then the process ends, so the next start reads the changed settings), the usage dump,
 * the next alarm and DebugDumper's debug sheets (listed in debug mode only, as DebugDumper shows
 * them) and the setup state (default home app, notification access), which a tap copies.
 */
class ServiceScreen(
    host: SettingsHost,
    private val browserProvider: BrowserProvider,
    private val legalInfo: LegalInfo,
    private val navigator: Navigator,
    private val setup: SetupManager,
    private val scope: CoroutineScope,
    private val errors: ErrorReporter,
) : SettingsNode(host, KEY) {

    /** The setup state row: its text follows the setup as the settings come back (refresh). */
    private var setupStateRow: PrefEntry? = null

    override fun refresh() {
        setupStateRow?.run { titleText = setup.status(); applyDefaults() }
    }

    override fun buildPreferenceScreen(settingsActivity: SettingsActivity, prefGroup: PrefGroup): PreferenceScreen {
        val group = PrefGroup(prefGroup, KEY)
        group.showTitle = false
        // Its row on the root page: without a title the legal pages were behind an empty row.
        group.titleRes = R.string.pref_service
        group.iconRes = R.drawable.ic_ip_act_info
        val onFailure: (Throwable) -> Unit = { errors.reportError(null, it) }

        val privacy = PrefEntry("KEY_PRIVACY_POLICY")
        privacy.titleRes = R.string.terms_privacy_policy
        privacy.summary = legalInfo.privacyPolicyUrl
        privacy.onClick = PrefEntry.Action { _, _ ->
            browserProvider.browser.openPrivacyPolicy(settingsActivity, onFailure)
            true
        }
        group.addEntry(privacy)

        val terms = PrefEntry("KEY_TERMS_OF_SERVICE")
        terms.titleRes = R.string.terms_terms_of_service
        terms.summary = legalInfo.termsOfServiceUrl
        terms.onClick = PrefEntry.Action { _, _ ->
            browserProvider.browser.openTermsOfService(settingsActivity, onFailure)
            true
        }
        group.addEntry(terms)

        val restart = PrefEntry("KEY_RESTART_LAUNCHER")
        restart.titleRes = R.string.pref_restart_launcher
        restart.summaryRes = R.string.restart_launcher_to_apply_changes
        restart.iconRes = R.drawable.ic_ip_act_replay
        restart.onClick = PrefEntry.Action { _, _ ->
            try {
                navigator.goHome()
                Process.killProcess(Process.myPid())
            } catch (e: RuntimeException) {
                errors.reportError(null, e)
            }
            true
        }
        group.addEntry(restart)

        val usageDump = PrefEntry("KEY_DEBUG_DUMP_USAGE")
        usageDump.titleRes = R.string.dialog_debug_dump_usage
        usageDump.onClick = PrefEntry.Action { _, _ ->
            // The dump opens its sheet: from the main thread (it gathers the text on its own threads).
            scope.launch(Dispatchers.Main) {
                try {
                    DebugDumper(settingsActivity).showDebugDumpUsage()
                } catch (e: Exception) {
                    errors.reportError(null, e)
                }
            }
            true
        }
        if (dralalio.launcher.core.LauncherApplication.debugEnabled) group.addEntry(usageDump)

        // The next alarm as the launcher keeps it (DebugDumper.dumpNextAlarm), a debug row as the usage dump.
        val nextAlarm = PrefEntry("KEY_DEBUG_DUMP_NEXT_ALARM")
        nextAlarm.titleText = "Next alarm"
        nextAlarm.onClick = PrefEntry.Action { _, _ ->
            scope.launch(Dispatchers.Main) { DebugDumper(settingsActivity).dumpNextAlarm() }
            true
        }
        if (dralalio.launcher.core.LauncherApplication.debugEnabled) group.addEntry(nextAlarm)

        // DebugDumper's debug sheets (DebugMenuAction: the kind is the row's index), debug rows as the usage dump.
        listOf("Export cached icons", "UsageId", "Weather debug data", "Add link shortcut").forEachIndexed { kind, title ->
            val debugSheet = PrefEntry("KEY_DEBUG_MENU_$kind")
            debugSheet.titleText = title
            debugSheet.onClick = PrefEntry.Action { _, _ ->
                val dumper = DebugDumper(settingsActivity)
                showDialog(dumper.debugLog, object : SheetDialog { override fun build(scope: DialogScope) { DebugMenuAction(dumper, kind).invoke(scope) } })
                true
            }
            if (dralalio.launcher.core.LauncherApplication.debugEnabled) group.addEntry(debugSheet)
        }

        val setupState = PrefEntry("KEY_SETUP_STATE").also { setupStateRow = it }
        setupState.titleText = setup.status()
        setupState.onClick = PrefEntry.Action { _, _ ->
            val clipboard = settingsActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("setup", setup.status()))
            Toast.makeText(settingsActivity, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT).show()
            true
        }
        group.addEntry(setupState)

        val screen = group.build()
        prefGroup.addScreen(screen)
        return screen
    }

    companion object {
        const val KEY = "KEY_SCREEN_SERVICE"
    }
}
