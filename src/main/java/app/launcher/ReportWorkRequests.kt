package app.launcher

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import org.koin.java.KoinJavaComponent

/** A one-time work request being built for workerClass (FirstSessionReportScheduler's report work). */
class WorkRequestBuilder(workerClass: Class<out ListenableWorker>) {
    private val builder = OneTimeWorkRequest.Builder(workerClass)

    /** The conditions the work waits for. */
    fun withParams(params: ReportWorkerParams): WorkRequestBuilder = apply { builder.setConstraints(params.constraints()) }

    fun withInitialDelay(duration: Long, timeUnit: TimeUnit): WorkRequestBuilder = apply { builder.setInitialDelay(duration, timeUnit) }

    fun build(): OneTimeWorkRequest = builder.build()
}

/**
 * The conditions a report work waits for. networkType numbers androidx NetworkType's entries from 1,
 * as networkTypeName does (FirstSessionReportScheduler's ReportWorkerParams(2, 14): CONNECTED);
 * flags are kept as given (no bit of them is read).
 */
class ReportWorkerParams(@JvmField val networkType: Int, @JvmField val flags: Int) {
    fun constraints(): Constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.values()[networkType - 1]).build()
}

/**
 * Queues workRequest as the unique work uniqueWorkName with workPolicy, in the app's WorkManager.
 * It does not suspend: the answer is WorkManager's Operation (a failure to queue throws here).
 */
fun ReportSender.enqueueUniqueWork(
    uniqueWorkName: WorkName,
    workRequest: OneTimeWorkRequest,
    workPolicy: WorkPolicy,
    completion: Continuation<Any?>,
): Any? = WorkManager.getInstance(KoinJavaComponent.get<Context>(Context::class.java))
    .enqueueUniqueWork(uniqueWorkName.workName, ExistingWorkPolicy.valueOf(workPolicy.name), workRequest)
