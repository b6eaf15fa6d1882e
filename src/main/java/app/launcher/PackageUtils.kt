package app.launcher

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PackageUtils {
    /** The installed package's info, or null when the package is not installed. */
    @JvmStatic
    fun getPackageInfo(pm: PackageManager, packageName: String): PackageInfo? = try {
        pm.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
