package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.ui.HomeActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

/** The simpler secret commands: resets of stored state and debug dumps shown in dialogs. */
class SecretCommandActions(val activity: HomeActivity) : KoinComponent {
    val context: Context get() = activity
    val dialogHost: DialogScope by inject()
    val preferences: SharedPreferences by inject()
    val errorReporter: ErrorReporter by inject()

    private fun removeKeys(prefix: String) {
        val editor = preferences.edit()
        preferences.all.keys.filter { it.startsWith(prefix) }.forEach { editor.remove(it) }
        editor.apply()
    }

    private fun show(title: String, text: String) {
        showDialog(dialogHost) { TextDialog(title, text) }
    }

    private fun clearDir(name: String) {
        File(context.filesDir, name).deleteRecursively()
    }

    fun startCheck() {
        checkSetup(SetupManager(context), true, true)
    }

    /**
     * The tips keep their state under "<TIP>_TIP_<state>" keys (UPDATE_TIP_DISMISSED, ...), the recently used apps tip under
     * SHOW_MOST_USED_TUTORIAL: forgetting them shows the tips again.
     */
    fun resetTips() {
        val editor = preferences.edit()
        preferences.all.keys.filter { it.startsWith("dralalio.launcher.key.") && it.contains("_TIP_") }.forEach { editor.remove(it) }
        editor.remove("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL")
        editor.apply()
    }

    /** The shown hints are kept by HintHistory: forgetting them shows each hint again. */
    fun resetHints() = preferences.edit().remove(HintHistory.KEY).apply()

    /** The icons are made anew: the icon loader drops its icon maker and the home list draws its icons again. */
    fun clearIconCache() {
        getKoin().get<IconLoader2>().invalidateCache()
        activity.homeListController.reload()
    }

    /** The home list reads the installed apps again (as after a package broadcast). */
    fun reloadApps() = activity.homeListController.reload()

    fun rebuildSearchIndex() = clearDir("search_index")

    fun resetWidgets() = removeKeys("dralalio.launcher.key.WIDGET_")

    fun restoreBackup() = removeKeys("dralalio.launcher.key.BACKUP_")

    fun showPackageVisibility() {
        val packages = context.packageManager.getInstalledPackages(0).map { it.packageName }.sorted()
        show("Visible packages (${packages.size})", packages.joinToString("\n"))
    }

    fun showDeviceInfo() {
        show(
            "Device info",
            "${Build.MANUFACTURER} ${Build.MODEL}\nAndroid ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n${Build.FINGERPRINT}",
        )
    }

    fun exportLogs() {
        try {
            val file = File(context.getExternalFilesDir(null), "logcat.txt")
            Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-f", file.absolutePath)).waitFor()
            show("Logs", file.absolutePath)
        } catch (e: Exception) {
            errorReporter.report(null, e)
        }
    }

    fun resetPermissions() = removeKeys("dralalio.launcher.key.PERMISSION_")

    fun resetWallpaper() = removeKeys("dralalio.launcher.key.WALLPAPER_")

    fun clearNotifications() {
        NotificationListener.current()?.cancelAllNotifications()
    }

    fun resetSearchProviders() = removeKeys("dralalio.launcher.key.SEARCH_PROVIDER")

    /** Home's folders (FolderRepository) go, each with its list of apps; the favorites row follows. */
    fun resetFolders() {
        val folders = getKoin().get<FolderRepository>()
        folders.folders().forEach { folders.deleteFolder(it.id) }
        activity.homeListController.reload()
    }

    fun resetDock() = removeKeys("dralalio.launcher.key.DOCK_")

    fun resetNotificationBadges() = removeKeys("dralalio.launcher.key.NOTIFICATION_BADGE")
}
