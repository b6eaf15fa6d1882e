package app.launcher

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import org.koin.java.KoinJavaComponent

/**
 * Queues request as the unique work of name (RetentionScheduler's next retention day). A newer
 * request replaces the queued one: its delay is counted from the first launch, so the newest is
 * the right one. source is the report scheduler the caller holds; the queue is the app's WorkManager.
 */
fun enqueueUniqueWork(source: ReportSource, name: WorkName, request: OneTimeWorkRequest): Operation =
    WorkManager.getInstance(KoinJavaComponent.get<Context>(Context::class.java))
        .enqueueUniqueWork(name.workName, ExistingWorkPolicy.REPLACE, request)
