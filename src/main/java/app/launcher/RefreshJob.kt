package app.launcher

import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.work.WorkManager
import kotlin.coroutines.Continuation

/** The weekly maintenance: drops the records of finished background work and notes when it ran. */
class RefreshJob(
    private val repository: Any?,
    private val api: Any?,
    private val preferences: SharedPreferences,
    private val database: Any?,
    private val scheduler: WorkManager,
    private val connectivity: ConnectivityManager?,
    private val clock: () -> Long,
) {
    /** Runs the maintenance; it does not suspend. */
    fun run(continuation: Continuation<*>): Any? {
        scheduler.pruneWork()
        preferences.edit().putLong("dralalio.launcher.key.LAST_MAINTENANCE_WORK_TIME", clock()).apply()
        return Unit
    }
}
