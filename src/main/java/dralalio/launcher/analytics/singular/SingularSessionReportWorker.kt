/*
 * Handles a recurring session report, with two paths chosen by isReportDue. When that returns
 * false, it sends SNG_DAILY_SESSION_REPORT through ReportSource cast to ReportSender. Otherwise it
 * reports a session with isOneTimeSession set to false and maps errors to Retry or Failure.
 */
package dralalio.launcher.analytics.singular

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.launcher.ErrorLogger
import androidx.work.ListenableWorker.Result.Failure
import org.koin.core.component.KoinComponent
import app.launcher.ReportSender
import app.launcher.ReportSource
import androidx.work.ListenableWorker.Result.Retry
import app.launcher.SingularSessionSender
import app.launcher.WorkName
import androidx.work.ListenableWorker.Result as WorkResult
import org.koin.core.component.inject
import dralalio.launcher.util.exception.HttpException

class SingularSessionReportWorker(context: Context, parameters: WorkerParameters) :
	CoroutineWorker(context, parameters), KoinComponent {

	/**
	 * Declared as ReportSource but used only through a cast to ReportSender. If the bound instance
	 * is not a ReportSender, doWork throws ClassCastException.
	 */
	private val reportSource: ReportSource by inject()
	private val sessionState: SingularSessionSender by inject()

	override suspend fun doWork(): WorkResult {
		// In the false branch, getOrThrow rethrows a failed result outside any try. That failure
		// therefore escapes doWork instead of becoming Retry or Failure.
		if (!sessionState.isReportDue()) {
			(reportSource as ReportSender).sendReport(WorkName.SNG_DAILY_SESSION_REPORT).getOrThrow()
		} else {
			try {
				sessionState.reportSession(isOneTimeSession = false)
			} catch (e: HttpException) {
				// only retry on server side error
				if (e.statusCode >= 500) return Retry()
				else {
					ErrorLogger.logException(e)
					return Failure()
				}
			} catch (e: Exception) {
				ErrorLogger.logException(e)
				return Retry()
			}
		}

		// Reached after either branch succeeds. Unlike the first-session worker, nothing is
		// scheduled here.
		return WorkResult.success()
	}
}
