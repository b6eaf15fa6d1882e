package app.launcher

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AdaptiveIconDrawable
import org.koin.java.KoinJavaComponent

/** The adaptive launcher icons of a package's activities; their masks show the system's icon shape. */
class AdaptiveIconResolver(private val packageName: String?) {
    fun resolve(): List<AdaptiveIconDrawable> {
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName)
        return packageManager.queryIntentActivities(intent, 0)
            .mapNotNull { it.activityInfo.loadIcon(packageManager) as? AdaptiveIconDrawable }
    }

    /** Whether the package has an adaptive launcher icon. */
    fun check(): Boolean = resolve().isNotEmpty()
}
