package app.launcher

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Uploads the usage report. No report server is reached from here: the upload is refused. */
class UsageReportWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.failure()
}
