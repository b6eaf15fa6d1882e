package app.launcher

import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Work the home activity starts in its scope; [kind] selects: 0 goes back home when the launcher's
 * own icon is tapped, 2 sets the system bars, 3 sets the wallpaper offsets.
 */
class HomeTask(val activity: HomeActivity, val completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> activity.homeButtonHandler.returnToHome(true)
            2 -> activity.updateStatusBarMode()
            3 -> activity.updateWallpaperOffsets()
        }
    }
}
