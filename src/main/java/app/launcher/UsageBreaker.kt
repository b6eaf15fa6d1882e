package app.launcher

import android.app.Activity
import dralalio.launcher.R
import org.koin.core.context.GlobalContext

/**
 * The usage breaker at an app's start: while it is on (ENABLE_USAGE_BREAKER, with usage access:
 * [BackupRepository.isUsageBreakerEnabled]) a leisure app (one of the apps the launcher state's
 * settings container watches, as the usage breaker survey reads them) does not open at once: a
 * break sheet comes first, "take a breath", and the app opens only when the user goes on.
 */
object UsageBreaker {
    /** Whether opening [packageName] takes a break first. */
    @JvmStatic
    fun applies(packageName: String?): Boolean {
        val koin = GlobalContext.getOrNull() ?: return false
        val breaker = koin.getOrNull<BackupSource>() as? BackupRepository ?: return false
        val watched = koin.getOrNull<PreferenceStore>()?.settingsContainer?.items ?: return false
        // The watched apps are held by package name or as the app list's entries.
        return packageName != null && breaker.isUsageBreakerEnabled() &&
            watched.any { it == packageName || (it as? AppInfo)?.packageName == packageName }
    }

    /** The break sheet on [activity]: Continue runs [open] (the app's start), Cancel drops it. */
    @JvmStatic
    fun showBreak(activity: Activity, open: () -> Unit) {
        val sheet = DialogScope(activity as? SheetHost, activity, null)
        sheet.setTitle(activity.getText(R.string.usage_breaker))
        sheet.setMessage(activity.getText(R.string.pref_usage_breaker_summary))
        sheet.addPositiveButton(activity.getText(R.string.button_continue), null, { _: Any?, _: Any? -> open() } as Function2<Any?, Any?, Any?>)
        sheet.setNegativeButton(activity.getText(R.string.button_cancel), null)
        sheet.show()
    }
}
