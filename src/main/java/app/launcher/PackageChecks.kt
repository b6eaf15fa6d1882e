package app.launcher

import android.content.pm.ApplicationInfo

/** Checks of an installed app's state. */
object PackageChecks {
    /** A suspended app can't be opened; its icon is shown greyed. */
    fun isSuspended(info: ApplicationInfo): Boolean = (info.flags and ApplicationInfo.FLAG_SUSPENDED) != 0
}
