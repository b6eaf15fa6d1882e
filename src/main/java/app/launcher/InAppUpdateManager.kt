package app.launcher

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.tasks.await

/** The store's in-app update flow; the result comes back to the activity under request code 5408. */
class InAppUpdateManager(context: Context) : AppUpdateManager {
    private val manager = AppUpdateManagerFactory.create(context)

    suspend fun awaitUpdateInfo(): AppUpdateResult = AppUpdateResult(manager.appUpdateInfo.await())

    fun startUpdate(update: AppUpdateResult, activity: Activity) {
        manager.startUpdateFlowForResult(update.info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 5408)
    }
}
