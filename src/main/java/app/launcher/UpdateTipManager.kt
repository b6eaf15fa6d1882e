package app.launcher

import android.content.Context
import android.content.IntentSender
import android.content.SharedPreferences
import dralalio.launcher.util.SwitchCaseException
import com.google.android.play.core.install.InstallException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateTipManager(
    private val settings: AppInfoRepository,
    private val eventLogger: OnboardingQueue,
    @JvmField val context: Context,
    private val scope: CoroutineScope,
    private val dispatcher: ResourceProvider,
    preferences: SharedPreferences
) {

    private val appUpdateManager by lazy(LazyThreadSafetyMode.NONE) { InAppUpdateManager(context) }
    private var dismissedAppVersion by preferences.intPreference(
        "dralalio.launcher.key.UPDATE_TIP_DISMISSED",
        0,
    )

    /** The same stored value as dismissedAppVersion, for the tip's dismiss action (SwitchAction 17). */
    @JvmField
    val updateTipDismissed = PrefHolder(preferences, "dralalio.launcher.key.UPDATE_TIP_DISMISSED", 0)

    /**
     * Returns null on any exception, so callers cannot tell a failure from having no result.
     */
    suspend fun requestUpdateInfo(): AppUpdateResult? {
        return try {
            appUpdateManager.awaitUpdateInfo()
        } catch (e: InstallException) {
            // install errors are not logged
            null
        } catch (exception: Exception) {
            ErrorLogger.logError(exception)
            null
        }
    }

    /** Registers a home popup tip if the app has an update available from the play store. */
    suspend fun checkForUpdateTip() {
        val updateTipAllowed = settings.get("allow_showing_update_tip") == true
        // skip when the tip was dismissed for this app version
        if (!updateTipAllowed || dismissedAppVersion == 1614) {
            return
        }

        // The availability check runs on the IO dispatcher, keeping it off the caller's thread.
        val canUpdateMainApp = withContext(Dispatchers.IO) {
            AppUpdateChecker.checkIfUpdateAvailable(context)
        }
        if (!canUpdateMainApp) {
            return
        }

        val playStoreUpdateInfo = requestUpdateInfo()
        // code 2: an update is available
        if (playStoreUpdateInfo != null && playStoreUpdateInfo.code == 2) {
            val days = playStoreUpdateInfo.days
            // A null day count never shows the tip; the update must have been available for at
            // least 30 days.
            if (days != null && days >= 30) {
                // The action is resolved only when the posted step runs, so no update flow starts
                // unless the tip is acted on.
                eventLogger.post(OnboardingStep.NEW_UPDATE_AVAILABLE) {
                    resolveUpdateAction(playStoreUpdateInfo)
                }
            }
        }
    }

    /** Launches an in-app update and resolves with the user's choice. */
    private suspend fun resolveUpdateAction(updateInfo: AppUpdateResult): UpdateTipAction {
        // Without a foreground activity the update flow cannot be launched, so it counts as
        // failed.
        val activity = AppScope.findForegroundActivity() ?: return UpdateTipAction.FAILED_UPDATE
        try {
            appUpdateManager.startUpdate(updateInfo, activity)
        } catch (error: IntentSender.SendIntentException) {
            ErrorLogger.logError(error)
            return UpdateTipAction.FAILED_UPDATE
        }

        // Suspends until the activity result for request code 5408 arrives; a null choice is
        // treated as a failed update.
        val updateChoice: UpdateChoice? = dispatcher.awaitActivityResult(5408)
        // result codes: -1 accepted, 0 dismissed, 1 failed
        return when (val code = updateChoice?.code ?: return UpdateTipAction.FAILED_UPDATE) {
            -1 -> UpdateTipAction.ACCEPT_UPDATE
            0 -> UpdateTipAction.DISMISS_UPDATE
            1 -> UpdateTipAction.FAILED_UPDATE
            else -> throw SwitchCaseException(code)
        }
    }

    companion object
}
