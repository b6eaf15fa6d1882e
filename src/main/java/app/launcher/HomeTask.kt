package app.launcher

import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.Continuation
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.koin.core.context.GlobalContext

/**
 * Work the home activity starts in its scope; [kind] selects: 0 goes back home when the launcher's
 * own icon is tapped (it is opened from another app's launcher, so it may not be the default home
 * app yet: HomeBackHandler asks to make it so), 2 sets the system bars, 3 sets the wallpaper offsets.
 */
class HomeTask(val activity: HomeActivity, val completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                activity.homeButtonHandler.returnToHome(true)
                // the prompt goes over the home screen once it shows
                activity.lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.STARTED) }
                // not over the terms: accepted, they hand over to home as its icon does (ActivityWithGooglePermissions)
                if (activity.supportFragmentManager.fragments.any { it is FirstStartFragment }) return
                backHandler().maybePromptForDefaultLauncher()
            }
            2 -> activity.updateStatusBarMode()
            3 -> activity.updateWallpaperOffsets()
        }
    }

    /** The home activity's back and default-launcher handling, with its parts from the container. */
    private fun backHandler(): HomeBackHandler = with(GlobalContext.get()) {
        HomeBackHandler(activity, get(), activity.activityResultsRegistry, get(), DefaultHomeState.of(activity), get(),
            get(), get(), get(), get(), get(), get())
    }
}
