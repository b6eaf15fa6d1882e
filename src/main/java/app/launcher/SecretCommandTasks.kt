package app.launcher

import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dralalio.launcher.savesystem.Database
import org.koin.core.component.get
import java.util.Calendar

/** Queues the work of the given type once, under the constraints. */
fun enqueueWork(scheduler: WorkScheduler, type: WorkType, constraints: Constraints) {
    val request = OneTimeWorkRequest.Builder(UsageReportWorker::class.java)
        .setConstraints(constraints)
        .addTag(type.name)
        .build()
    // One at a time, under the work's own name (WorkName of the same name as the type).
    WorkManager.getInstance(scheduler.context)
        .enqueueUniqueWork(WorkName.valueOf(type.name).workName, androidx.work.ExistingWorkPolicy.REPLACE, request)
}

/** Moves the calendar back to midnight of its day. */
fun startOfDay(calendar: Calendar) {
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
}

/** Empties every table, so the data is built again from the device. */
suspend fun rebuildDatabase(helper: SecretCommandHelper) {
    helper.get<Database>().clearAllTables()
    // The App table is written again from the installed apps, as at a start.
    helper.get<AppCatalogSync>().sync()
}

/** Loads the apps of every profile again. */
suspend fun reindexApps(helper: SecretCommandHelper) {
    ProfileAppLoader.load(helper.get(), helper.get(), helper.get(), null, ProfileType.WORK)
}

/** Forgets the recorded app usage. */
suspend fun resetAppUsage(helper: SecretCommandHelper) {
    helper.get<UsageTracker>().clearAll()
}
