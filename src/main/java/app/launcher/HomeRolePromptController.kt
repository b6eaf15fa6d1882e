package app.launcher

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The set-as-default prompt: on Android 10+ the system's request for the home role (it needs an
 * activity to answer to: the one in the foreground), else, or with no activity in the foreground,
 * the system's home app settings. It also shows the prompt whenever the reminder source announces
 * that the user chose to set the launcher as default (the default-launcher reminder's choice).
 * When the user grants the home role through it, the trial of this app as the home app starts
 * (its start time is stored; 16 hours later the default-launcher reminder asks to keep it).
 */
class HomeRolePromptController(
    private val context: Context,
    private val scope: CoroutineScope,
    reminderSource: ReminderSource,
    private val preferences: SharedPreferences,
) : PromptController {
    init {
        scope.launch(Dispatchers.Main.immediate) {
            reminderSource.reminders.collect { showPrompt(true) }
        }
    }

    /**
     * Shows the prompt; unless forced, only while this app is not the default home app and the
     * prompt is not suppressed (LauncherState: the secret command toggle_set_launcher_prompt).
     */
    override fun showPrompt(force: Boolean) {
        if (!force && DefaultHomeState.isDefault(context)) return
        if (!force && org.koin.java.KoinJavaComponent.get<LauncherState>(LauncherState::class.java).currentValue()) return
        val activity: Activity? = ActivityTracker.instance.findForegroundActivity()
        // The role request can't hand on a role this app holds (it answers OK at once): the
        // reminder's Switch back, as the default home app, goes to the home app settings.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !DefaultHomeState.isDefault(context)) {
            val roleManager = activity.getSystemService(RoleManager::class.java)
            if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_HOME)) {
                val request = roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME)
                val results = (activity as? BaseActivity)?.activityResultsRegistry
                if (results == null) {
                    activity.startActivityForResult(request, REQUEST_HOME_ROLE)
                    return
                }
                scope.launch(Dispatchers.Main.immediate) {
                    if (results.startForResult(request, REQUEST_HOME_ROLE, null)?.resultCode == Activity.RESULT_OK) startTrial()
                }
                return
            }
        }
        val settings = Intent(Settings.ACTION_HOME_SETTINGS)
        if (activity != null) {
            activity.startActivity(settings)
        } else {
            context.startActivity(settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** This app became the home app: its trial starts now, unless one runs already. */
    private fun startTrial() {
        if (preferences.getLong(TRIAL_START, 0L) == 0L) preferences.edit().putLong(TRIAL_START, System.currentTimeMillis()).apply()
    }

    companion object {
        const val TRIAL_START = "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP"

        /** The request code of the home role request. */
        const val REQUEST_HOME_ROLE = 4242
    }
}
