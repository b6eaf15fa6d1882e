package app.launcher

import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity
import kotlin.coroutines.Continuation

/** Applies the icon pack of an installed package; answers true when it was applied. */
interface PackageIconPackApplier {
    fun apply(repository: Any?, packageName: String, activity: ApplyIconPackActivity, continuation: Continuation<Any?>): Any?
}
