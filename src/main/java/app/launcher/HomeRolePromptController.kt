package app.launcher

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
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
 */
class HomeRolePromptController(
    private val context: Context,
    scope: CoroutineScope,
    reminderSource: ReminderSource,
) : PromptController {
    init {
        scope.launch(Dispatchers.Main.immediate) {
            reminderSource.reminders.collect { showPrompt(true) }
        }
    }

    /** Shows the prompt; unless forced, only while this app is not the default home app. */
    override fun showPrompt(force: Boolean) {
        if (!force && SetupManager(context).isDefaultLauncher()) return
        val activity: Activity? = ActivityTracker.instance.findForegroundActivity()
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = activity.getSystemService(RoleManager::class.java)
            if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_HOME)) {
                activity.startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME), REQUEST_HOME_ROLE)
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

    companion object {
        /** The request code of the home role request (CHOSEN: nothing reads the result). */
        const val REQUEST_HOME_ROLE = 4242
    }
}
