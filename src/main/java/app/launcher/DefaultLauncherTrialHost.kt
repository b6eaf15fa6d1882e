package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the default-launcher reminder acts on: the app's preferences; it is on while the trial of
 * this app as the home app runs (its start timestamp is stored); its tip's button asks the
 * reminder's question (reminder is looked up then: the reminder itself takes this host).
 */
class DefaultLauncherTrialHost(
    override val preferences: SharedPreferences,
    private val scope: CoroutineScope,
    reminder: Lazy<DefaultLauncherReminder>,
) : DefaultLauncherReminderActionHost {
    private val reminder by reminder

    override fun isEnabled(): Boolean = LauncherChecks.isDefaultLauncher(preferences)

    override fun onClickListener() {
        scope.launch { reminder.handleReminderState() }
    }
}
