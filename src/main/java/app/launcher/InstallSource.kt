package app.launcher

import android.content.Context
import android.os.Build

/** Where the app was installed from. */
object InstallSource {
    fun installer(context: Context): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }

    fun isPlayStore(context: Context): Boolean = installer(context) == "com.android.vending"
}
