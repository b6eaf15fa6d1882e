package app.launcher

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.LauncherApps
import android.os.Process
import android.os.UserManager
import java.text.Collator
import java.util.Calendar

/** The installed apps, less the ones the user hid ([hiddenApps]); [listeners] are told when they change. */
class AppsRepositoryImpl(val context: Context, val hiddenApps: HiddenAppsStore? = null) {
    val listeners = ArrayList<Any>()

    /**
     * The launchable activities of every user profile of the device (the system's launcher list),
     * in label order as the locale sorts text.
     */
    fun loadApps(): List<App> {
        val launcherApps = context.getSystemService(LauncherApps::class.java)
        val profiles = UserHandleWrapper(context)
        val users = context.getSystemService(UserManager::class.java)?.userProfiles.orEmpty()
            .ifEmpty { listOf(Process.myUserHandle()) }
            // A locked private space (quiet mode on) keeps its apps out of sight until it is unlocked.
            .filterNot { profiles.isPrivateSpace(it) && profiles.userManager.isQuietModeEnabled(it) }
        val collator = Collator.getInstance()
        val hidden = hiddenApps?.load().orEmpty()
        // The labels the user gave apps (by activity and user serial number) stand for the activities' own labels.
        val labels = org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<FolderRepository>()?.appLabels().orEmpty()
        return users.flatMap { launcherApps.getActivityList(null, it) }
            .filter { it.componentName.packageName !in hidden }
            .map { App(it.componentName, labels[ComponentKey(it.componentName, context.getSystemService(UserManager::class.java).getSerialNumberForUser(it.user))] ?: it.label.toString()).apply { if (it.user != Process.myUserHandle()) user = it.user } }
            .sortedWith { a, b -> collator.compare(a.label, b.label) }
    }

    /**
     * How long each app (by package) was in the foreground over the last [USAGE_DAYS] days, as the
     * system's usage stats tell it; empty without usage access.
     */
    fun usage(): Map<String, Long> {
        val manager = context.getSystemService(UsageStatsManager::class.java) ?: return emptyMap()
        val end = System.currentTimeMillis()
        // USAGE_DAYS calendar days back (a day around a clock change is 23 or 25 hours), as LauncherCoroutine's usage week.
        val start = Calendar.getInstance().apply { timeInMillis = end; add(Calendar.DATE, -USAGE_DAYS) }.timeInMillis
        return try {
            manager.queryAndAggregateUsageStats(start, end).orEmpty()
                .mapValues { it.value.totalTimeInForeground }.filterValues { it > 0 }
        } catch (e: SecurityException) {
            emptyMap()
        }
    }

    companion object {
        /** The window of the most used apps: "Your most used apps of the last 7 days" (R.string.most_used_apps_last_7_days). */
        const val USAGE_DAYS = 7
    }
}
