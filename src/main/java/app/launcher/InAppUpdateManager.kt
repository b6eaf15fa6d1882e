package app.launcher

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.tasks.await
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import com.google.android.play.core.appupdate.AppUpdateManager as PlayAppUpdateManager

/**
 * The store's in-app update flow; the result comes back to the activity under request code 5408.
 * The store's update component is the app's one (bound in ActivityModule, made as TaskDispatcher2 18 makes it).
 */
class InAppUpdateManager(@Suppress("UNUSED_PARAMETER") context: Context) : AppUpdateManager, KoinComponent {
    private val manager: PlayAppUpdateManager = get()

    suspend fun awaitUpdateInfo(): AppUpdateResult = AppUpdateResult(manager.appUpdateInfo.await())

    fun startUpdate(update: AppUpdateResult, activity: Activity) {
        manager.startUpdateFlowForResult(update.info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 5408)
    }
}
