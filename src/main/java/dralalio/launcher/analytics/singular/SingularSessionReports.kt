package dralalio.launcher.analytics.singular

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.launcher.AnalyticsLogger
import app.launcher.ConsentManager
import app.launcher.ReportSender
import app.launcher.SingularSessionSender
import app.launcher.WorkName
import java.util.concurrent.TimeUnit

private const val LAST_SESSION_REPORT = "dralalio.launcher.key.LAST_SESSION_REPORT_TIME"

/** A session report is due when none was sent during the last day. */
fun SingularSessionSender.isReportDue(): Boolean =
    System.currentTimeMillis() - preferences.getLong(LAST_SESSION_REPORT, 0L) >= TimeUnit.DAYS.toMillis(1)

/** Whether a session was ever reported (the first-session report is then done). */
fun SingularSessionSender.isFirstSessionReported(): Boolean = preferences.contains(LAST_SESSION_REPORT)

/** Logs a session (the first one when isOneTimeSession) and remembers when it was sent. */
suspend fun SingularSessionSender.reportSession(isOneTimeSession: Boolean) {
    // Without consent sendEvent sends nothing, so nothing is remembered as sent.
    if (!(marker as ConsentManager).isUserConsented()) return
    sendEvent(if (isOneTimeSession) "first_session" else "session", null, null)
    preferences.edit().putLong(LAST_SESSION_REPORT, System.currentTimeMillis()).apply()
}

/** Schedules the daily session report; a report already scheduled is kept. */
fun SingularSessionSender.scheduleSessionReport() {
    val request = PeriodicWorkRequestBuilder<SingularSessionReportWorker>(1, TimeUnit.DAYS).build()
    WorkManager.getInstance(context)
        .enqueueUniquePeriodicWork(WorkName.SNG_DAILY_SESSION_REPORT.workName, ExistingPeriodicWorkPolicy.KEEP, request)
}

/**
 * Sends the report of the named work now, as an event of the app's own analytics log named after
 * the work (no attribution server is reached). A failure comes back in the Result.
 */
fun ReportSender.sendReport(name: WorkName): Result<Unit> = runCatching {
    AnalyticsLogger.log(name.workName)
}
