package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import kotlin.coroutines.Continuation

/** Reads the launchable apps off the main thread (kind 1): package name to version code. */
class PackageQueryBlock(private val kind: Int, private val context: Context, private val completion: Continuation<Any?>?) :
    (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? = installedPackages(context, ArrayList())

    companion object {
        /** The launchable packages and their version codes; packages whose info cannot be read go to failed. */
        @JvmStatic
        fun installedPackages(context: Context, failed: MutableList<String>): Map<String, Long> {
            val pm = context.packageManager
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val packages = LinkedHashMap<String, Long>()
            for (info in pm.queryIntentActivities(main, 0)) {
                val name = info.activityInfo.packageName
                if (name in packages) continue
                try {
                    val pkg: PackageInfo = pm.getPackageInfo(name, 0)
                    packages[name] = if (Build.VERSION.SDK_INT >= 28) pkg.longVersionCode else @Suppress("DEPRECATION") pkg.versionCode.toLong()
                } catch (e: PackageManager.NameNotFoundException) {
                    failed.add(name)
                }
            }
            return packages
        }
    }
}
