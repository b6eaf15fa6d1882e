package app.launcher

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.LauncherApps
import android.os.UserHandle
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity

/**
 * The home activity's answers to events; [kind] selects: 0 starts a launch (after the usage breaker's sheet for a leisure app), 1 shows an error,
 * 2 (posted) tells that a file could not be opened (neither a backup nor a theme file).
 */
class HomeActivityCallback(val activity: HomeActivity, val kind: Int) : (Any?) -> Unit, Runnable {
    override fun invoke(value: Any?) {
        when (kind) {
            // A leisure app with the usage breaker on takes the break sheet first.
            0 -> if (UsageBreaker.applies((value as Intent).component?.packageName)) {
                UsageBreaker.showBreak(activity) { start(value) }
            } else {
                start(value)
            }
            1 -> Toast.makeText(activity, value.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    private fun start(intent: Intent) {
        try {
            @Suppress("DEPRECATION")
            val user = intent.getParcelableExtra<UserHandle>(Intent.EXTRA_USER)
            if (user != null) activity.getSystemService(LauncherApps::class.java).startMainActivity(intent.component, user, null, null)
            else activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The app was removed since the list showed it.
            Toast.makeText(activity, R.string.error_app_not_available, Toast.LENGTH_SHORT).show()
        } catch (e: SecurityException) {
            // The system refuses another profile's activity that is no longer a launchable one (disabled or removed since): as above.
            Toast.makeText(activity, R.string.error_app_not_available, Toast.LENGTH_SHORT).show()
        }
    }

    override fun run() {
        if (kind == 2) {
            // the "Restore failed" sheet (QueryTask 6) over the home, as a refused restore shows it
            (activity.getViewModel() as ReportSink).post(QueryTask(activity.getString(R.string.backup_restore_failed), 6) as Function1<Any?, Any?>)
        }
    }
}
