package app.launcher

import android.content.Context
import android.content.Intent
import dralalio.launcher.settings.SettingsActivity

/** Opens the app's screens over the home screen; [entries] are those opened, the last one on top. */
class Navigator(val context: Context) {
    class Entry(val destination: Destination, val action: NavigationAction)

    val entries = ArrayList<Entry>()

    fun navigate(destination: Destination, action: NavigationAction) {
        entries.add(Entry(destination, action))
        when (destination) {
            Destination.SETTINGS -> SettingsActivity.Companion.start(context, null)
        }
    }

    fun currentEntry(): Entry? = entries.lastOrNull()

    /** Brings the launcher's home screen to the front. */
    fun goHome() {
        context.startActivity(
            Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .setPackage(context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}
