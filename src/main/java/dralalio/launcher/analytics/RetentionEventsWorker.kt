package dralalio.launcher.analytics

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.launcher.AnalyticsLogger
import app.launcher.ConsentManager
import app.launcher.ConsentState
import app.launcher.PersistedConsentState
import app.launcher.ReportSource
import app.launcher.RetentionScheduler
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Logs a retention event for each retention day reached since the first launch that was not
 * logged yet, and remembers the last one logged.
 */
class RetentionEventsWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters), KoinComponent {

    private val prefs: SharedPreferences by inject()
    private val consentState: ConsentState by inject()

    override suspend fun doWork(): Result {
        // Analytics turned off since this was queued: no retention day is logged, none queued.
        val consent = get<ConsentManager>().state
        if (!consent.live) return Result.success()
        val firstLaunch = (consentState as PersistedConsentState).firstLaunchMillis()
        val daysSinceFirstLaunch = (System.currentTimeMillis() - firstLaunch) / 86_400_000L
        var lastLogged = prefs.getInt("dralalio.launcher.key.LAST_LOGGED_RETENTION_DAY", 0)
        for (day in RETENTION_DAYS) {
            if (day > lastLogged && day <= daysSinceFirstLaunch) {
                AnalyticsLogger.logEvent("retention_day_$day", null as Bundle?)
                lastLogged = day
            }
        }
        prefs.edit().putInt("dralalio.launcher.key.LAST_LOGGED_RETENTION_DAY", lastLogged).apply()
        // The next retention day is queued as a start queues it, while the user consents.
        if (consent.live) RetentionScheduler().scheduleRetention(get<ReportSource>(), prefs, consent)
        return Result.success()
    }

    companion object {
        /** The days after the first launch on which the app's retention is logged. */
        @JvmField
        val RETENTION_DAYS = listOf(1, 7, 30)
    }
}
