package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/** Whether the launcher is set up: made the default home app and granted notification access. */
class SetupManager(val context: Context) {
    fun isDefaultLauncher(): Boolean {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val info = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return info?.activityInfo?.packageName == context.packageName
    }

    fun hasNotificationAccess(): Boolean =
        androidx.core.app.NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    fun status(): String =
        "Default launcher: ${isDefaultLauncher()}\nNotification access: ${hasNotificationAccess()}"
}

/**
 * Checks the setup; a step that is not done opens its system screen, when asked to and when
 * openScreens is set.
 */
fun checkSetup(setup: SetupManager, openScreens: Boolean, onlyMissing: Boolean) {
    if (!openScreens) return
    if (!onlyMissing || !setup.isDefaultLauncher()) {
        val intent = Intent(android.provider.Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!setup.isDefaultLauncher()) setup.context.startActivity(intent)
    }
    if (!onlyMissing || !setup.hasNotificationAccess()) {
        val access = Intent(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!setup.hasNotificationAccess()) setup.context.startActivity(access)
    }
}
