package app.launcher

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.refresh
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class WallpaperLoadingContinuation(private val activity: WallpaperCollectionActivity, private val index: Int) {

    suspend fun start() {
        // Index 0 loads immediately, 1 refreshes first and waits a second, any other value only
        // plays the loading animation for four seconds.
        when (index) {
            0 -> activity.loadWallpapers()

            1 -> {
                activity.wallpaperRepository.refresh()

                delay(1.seconds)
                activity.loadWallpapers()
            }

            else -> {
                delay(2.seconds)

                activity.loadingAnimationView.fadeIn()
                delay(4.seconds)
                activity.loadingAnimationView.fadeOutAndHide()

            }
        }
    }
}
