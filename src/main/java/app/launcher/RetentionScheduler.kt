/*
 * Enqueues a one-time retention worker once consent is confirmed, picking the first retention day
 * after the last logged one and delaying the work until that many days after first launch.
 */
package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.analytics.RetentionEventsWorker
import java.util.concurrent.TimeUnit

class RetentionScheduler {

    // Schedules the worker for the next retention day that has not been logged yet.
    suspend fun scheduleRetention(context: ReportSource, prefs: SharedPreferences, consentState: ConsentState) {
        if (!(consentState as ConsentStateImpl).await(true)) {
            return
        }
        val lastLoggedDay = prefs.getInt("dralalio.launcher.key.LAST_LOGGED_RETENTION_DAY", 0)
        val currentTimeMillis = System.currentTimeMillis()
        val firstLaunchMillis = (consentState as PersistedConsentState).firstLaunchMillis()
        // If every listed day is at or below the last logged day, nothing is scheduled.
        val nextDay = RetentionEventsWorker.RETENTION_DAYS.firstOrNull { it > lastLoggedDay } ?: return
        // For day 7 with 2 days elapsed since first launch, the delay is 7 days minus 2 days,
        // which is 5 days.
        val delayMillis = nextDay * 86400000L - (currentTimeMillis - firstLaunchMillis)
        val builder = OneTimeWorkBuilder(RetentionEventsWorker::class.java)
        if (delayMillis > 0L) {
            builder.setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
        }
        builder.keepResultsForAtLeast(5L, TimeUnit.MINUTES)
        enqueueUniqueWork(context, WorkName.RETENTION_EVENTS, builder.build())
    }
}
