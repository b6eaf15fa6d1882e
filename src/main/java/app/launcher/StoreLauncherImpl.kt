package app.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the app store: an app's page, or the store itself when no package is named. */
class StoreLauncherImpl(val context: Context) : StoreLauncher {
    /** [source] tells where the request came from. */
    fun open(packageName: String?, source: Int) {
        val intent = if (packageName == null) {
            Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MARKET)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        }
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
