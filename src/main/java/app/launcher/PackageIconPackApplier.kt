package app.launcher

import android.content.Intent
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Applies the icon pack of an installed package; answers true when it was applied. */
interface PackageIconPackApplier {
    fun apply(repository: Any?, packageName: String, activity: ApplyIconPackActivity, continuation: Continuation<Any?>): Any?
}

/**
 * Applies an installed app's icon pack to the icon pack manager ([repository]): only a package that
 * answers one of the launchers' icon pack actions (R.array.icon_pack_launchers, as the icon pack
 * scan finds them) is an icon pack; any other package is not applied.
 */
class InstalledIconPackApplier : PackageIconPackApplier {
    override fun apply(repository: Any?, packageName: String, activity: ApplyIconPackActivity, continuation: Continuation<Any?>): Any? =
        (suspend {
            val packageManager = activity.packageManager
            val isIconPack = activity.resources.getStringArray(R.array.icon_pack_launchers).any { action ->
                PackageQueries.queryActivities(packageManager, Intent(action).setPackage(packageName), 0).isNotEmpty()
            }
            if (!isIconPack) {
                false
            } else {
                val label = try {
                    packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
                } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                    null
                }
                IconPackApplying.applyToTheme(repository as IconPackManager, IconPackRef(packageName, label))
            }
        }).startCoroutineUninterceptedOrReturn(continuation)
}
