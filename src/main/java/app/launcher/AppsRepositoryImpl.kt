package app.launcher

import android.content.Context
import android.content.pm.LauncherApps
import android.os.Process
import android.os.UserManager
import java.text.Collator

/** The installed apps, less the ones the user hid ([hiddenApps]); [listeners] are told when they change. */
class AppsRepositoryImpl(val context: Context, val hiddenApps: HiddenAppsStore? = null) {
    val listeners = ArrayList<Any>()

    /**
     * The launchable activities of every user profile of the device (the system's launcher list),
     * in label order as the locale sorts text.
     */
    fun loadApps(): List<App> {
        val launcherApps = context.getSystemService(LauncherApps::class.java)
        val users = context.getSystemService(UserManager::class.java)?.userProfiles.orEmpty()
            .ifEmpty { listOf(Process.myUserHandle()) }
        val collator = Collator.getInstance()
        val hidden = hiddenApps?.load().orEmpty()
        return users.flatMap { launcherApps.getActivityList(null, it) }
            .filter { it.componentName.packageName !in hidden }
            .map { App(it.componentName, it.label.toString()) }
            .sortedWith { a, b -> collator.compare(a.label, b.label) }
    }
}
