/*
 * Sends a one-time session report through the injected SingularSessionSender, then calls
 * scheduleSessionReport, and turns each outcome into a WorkManager result. Server errors and other
 * exceptions ask for a retry, while an HttpException below 500 is logged and fails the work.
 */
package dralalio.launcher.analytics.singular

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.launcher.ErrorLogger
import androidx.work.ListenableWorker.Result.Failure
import androidx.work.ListenableWorker.Result.Retry
import app.launcher.SingularSessionSender
import org.koin.core.component.KoinComponent
import androidx.work.ListenableWorker.Result as WorkResult
import org.koin.core.component.inject
import dralalio.launcher.util.exception.HttpException

class SingularFirstSessionReportWorker(context: Context, parameters: WorkerParameters) :
	CoroutineWorker(context, parameters), KoinComponent {

	private val sessionState: SingularSessionSender by inject()

	override suspend fun doWork(): WorkResult {
		return try {
			sessionState.reportSession(isOneTimeSession = true)
			// This runs only after reportSession returns normally. If it throws, the generic catch
			// retries, and the next attempt sends the one-time report again.
			sessionState.scheduleSessionReport()
			WorkResult.success()
		} catch (e: HttpException) {
			// only retry on server side error
			if (e.statusCode >= 500) Retry()
			else {
				ErrorLogger.logException(e)
				Failure()
			}
		} catch (e: Exception) {
			// Any exception other than HttpException is logged and retried, so only a client-side
			// HTTP status ends this work with Failure.
			ErrorLogger.logException(e)
			Retry()
		}
	}
}
