package app.launcher

import android.content.Context
import android.os.Build

/** Whether the store can update the app: only an app that the Play Store installed. */
object AppUpdateChecker {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun checkIfUpdateAvailable(context: Context): Boolean {
        val pm = context.packageManager
        val installer = if (Build.VERSION.SDK_INT >= 30) {
            runCatching { pm.getInstallSourceInfo(context.packageName).installingPackageName }.getOrNull()
        } else {
            pm.getInstallerPackageName(context.packageName)
        }
        return installer == "com.android.vending"
    }
}
