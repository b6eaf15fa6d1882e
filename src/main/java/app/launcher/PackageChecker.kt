package app.launcher

import android.content.Context
import android.content.pm.PackageManager

/** Whether packages are installed on the device. */
class PackageChecker(private val context: Context) {
    fun isAppInstalled(packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
