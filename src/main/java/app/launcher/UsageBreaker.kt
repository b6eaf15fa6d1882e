package app.launcher

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.ContextThemeWrapper
import dralalio.launcher.R
import org.koin.core.context.GlobalContext

/**
 * The usage breaker at an app's start: while it is on (ENABLE_USAGE_BREAKER, with usage access:
 * [BackupRepository.isUsageBreakerEnabled]) a leisure app (one of the apps the launcher state's
 * settings container watches, as the usage breaker survey reads them) does not open at once: a
 * break sheet comes first, "take a breath", and the app opens only when the user goes on.
 */
object UsageBreaker {
    /** The preference that keeps the chosen leisure apps (package names) across starts. */
    const val APPS_KEY = "dralalio.launcher.key.USAGE_BREAKER_APPS"

    /** Whether opening [packageName] takes a break first. */
    @JvmStatic
    fun applies(packageName: String?): Boolean {
        val koin = GlobalContext.getOrNull() ?: return false
        val breaker = koin.getOrNull<BackupSource>() as? BackupRepository ?: return false
        val watched = koin.getOrNull<PreferenceStore>()?.settingsContainer?.items ?: return false
        val stored = koin.getOrNull<SharedPreferences>()?.getStringSet(APPS_KEY, null).orEmpty()
        // The watched apps are held by package name or as the app list's entries.
        return packageName != null && breaker.isUsageBreakerEnabled() &&
            (packageName in stored || watched.any { it == packageName || (it as? AppInfo)?.packageName == packageName })
    }

    /** The chosen leisure apps' package names. */
    @JvmStatic
    fun chosenApps(): Set<String> {
        val koin = GlobalContext.getOrNull() ?: return emptySet()
        val watched = koin.getOrNull<PreferenceStore>()?.settingsContainer?.items.orEmpty()
            .mapNotNull { it as? String ?: (it as? AppInfo)?.packageName }
        return watched.toSet() + koin.getOrNull<SharedPreferences>()?.getStringSet(APPS_KEY, null).orEmpty()
    }

    /** Makes [packages] the watched leisure apps, and keeps them. */
    @JvmStatic
    fun choose(packages: Collection<String>) {
        val koin = GlobalContext.get()
        koin.getOrNull<PreferenceStore>()?.settingsContainer?.items?.let { items ->
            items.clear()
            items.addAll(packages)
        }
        koin.get<SharedPreferences>().edit().putStringSet(APPS_KEY, packages.toSet()).apply()
    }

    /**
     * The usage breaker setup sheet (SwitchAction 19) on [activity]: the video, the chosen leisure
     * apps with the way to change them, and the enable buttons the licence allows.
     */
    @JvmStatic
    fun showSetup(activity: ContextThemeWrapper) {
        val koin = GlobalContext.get()
        val prefs = koin.get<SharedPreferences>()
        // A chosen app uninstalled since stays chosen (back under the breaker if reinstalled), but the sheet lists the installed ones.
        val labels = chosenApps().mapNotNull { label(activity, it)?.let(::ModeHolder) }
        val enabled = (koin.get<BackupSource>() as BackupRepository).isUsageBreakerEnabled()
        val setup = UsageBreakerSetup(koin.get<ProfileSource>(), labels, null, koin.get<RewardGiftHandler>(), if (enabled) true else null, prefs)
        BuilderSheet(SwitchAction(19, setup)).show(activity, activity as? SheetHost)
    }

    private fun label(context: Context, packageName: String): CharSequence? = try {
        context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(packageName, 0))
    } catch (e: Exception) {
        null
    }

    /** The breaker's reminders' notification channel (its settings page opens at this id). */
    const val CHANNEL_ID = "usage-breaker"

    /**
     * Makes the breaker's "usage-breaker" channel, named as the feature, so its reminders can be
     * posted and its notification settings page (NotificationSettingsAction) has a channel to show.
     * Importance default, as the batch reminder's channel.
     */
    @JvmStatic
    fun createChannel(context: Context) {
        val manager = context.getSystemService(android.app.NotificationManager::class.java) ?: return
        manager.createNotificationChannel(android.app.NotificationChannel(CHANNEL_ID, context.getText(R.string.usage_breaker),
            android.app.NotificationManager.IMPORTANCE_DEFAULT))
    }

    /** The break sheet on [activity]: Continue runs [open] (the app's start), Cancel drops it. */
    @JvmStatic
    fun showBreak(activity: Activity, open: () -> Unit) {
        val sheet = DialogScope(activity as? SheetHost, activity, null)
        sheet.setTitle(activity.getText(R.string.usage_breaker))
        sheet.message = activity.getText(R.string.pref_usage_breaker_summary)
        sheet.addPositiveButton(activity.getText(R.string.button_continue), null, { _: Any?, _: Any? -> open() } as Function2<Any?, Any?, Any?>)
        sheet.setNegativeButton(activity.getText(R.string.button_cancel), null)
        sheet.show()
    }
}
