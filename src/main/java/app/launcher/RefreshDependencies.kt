package app.launcher

import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.work.WorkManager

/**
 * What the weekly maintenance (task 13) works with, fetched from the container. The catalog's
 * server, which repository and api would refresh from, is not reached from the app.
 */
class RefreshDependencies(
    @JvmField val repository: Any?,
    @JvmField val api: Any?,
    @JvmField val preferences: SharedPreferences,
    @JvmField val database: Any?,
    @JvmField val scheduler: WorkManager,
    @JvmField val connectivity: ConnectivityManager?,
    @JvmField val clock: () -> Long,
)
