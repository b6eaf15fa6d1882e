package app.launcher

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** Package manager look-ups that answer null for a package that isn't installed. */
object PackageManagers {
    fun packageInfoOrNull(packageManager: PackageManager, packageName: String): PackageInfo? =
        try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
}
