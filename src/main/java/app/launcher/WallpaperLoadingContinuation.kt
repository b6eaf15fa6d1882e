/*
 * Runs one of three wallpaper-screen steps chosen by index, called directly through start or as a
 * launched coroutine's block.
 */
package app.launcher

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.refresh
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class WallpaperLoadingContinuation(private val activity: WallpaperCollectionActivity, private val index: Int) :
    suspend (CoroutineScope) -> Unit {
    /** The form a coroutine launch takes it in (Java): the completion is not kept. */
    constructor(activity: WallpaperCollectionActivity, completion: Continuation<*>?, index: Int) : this(activity, index)

    /** Run as a launched coroutine's block. */
    override suspend fun invoke(scope: CoroutineScope) = start()

    suspend fun start() {
        when (index) {
            0 -> activity.loadWallpapers()

            1 -> {
                activity.wallpaperRepository.refresh()

                // Reloading waits for refresh to return, plus one more second.
                delay(1.seconds)
                activity.loadWallpapers()
            }

            else -> {
                // Any other index, negative included: the animation shows after two seconds and
                // stays for four; cancellation during either delay skips the steps after it.
                delay(2.seconds)

                activity.loadingAnimationView.fadeIn()
                delay(4.seconds)
                activity.loadingAnimationView.fadeOutAndHide()

            }
        }
    }
}
