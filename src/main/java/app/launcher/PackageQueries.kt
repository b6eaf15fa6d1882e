package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

/** Asks the package manager which activities answer an intent. */
object PackageQueries {
    @JvmStatic
    fun queryActivities(packageManager: PackageManager, intent: Intent, flags: Int): List<ResolveInfo> =
        packageManager.queryIntentActivities(intent, flags)

    /** The services that answer an intent. */
    @JvmStatic
    fun queryServices(context: Context, intent: Intent): List<ResolveInfo> =
        context.packageManager.queryIntentServices(intent, 0)

    /** The activity that answers intent (the chosen default, when asked for defaults only), or null. */
    @JvmStatic
    fun resolveActivity(packageManager: PackageManager, intent: Intent, defaultOnly: Boolean): ResolveInfo? =
        packageManager.resolveActivity(intent, if (defaultOnly) PackageManager.MATCH_DEFAULT_ONLY else 0)
}
