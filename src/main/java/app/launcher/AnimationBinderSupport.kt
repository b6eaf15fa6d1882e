package app.launcher

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.delay

/**
 * Suspends until the sheet the host shows is on screen (its dialog showing), or the sheet was
 * dismissed first. A host that is no sheet is ready at once.
 */
suspend fun ArtistHost.awaitReady() {
    val sheet = this as? DialogScope ?: return
    while (sheet.dialog?.isShowing != true && !sheet.dismissed) {
        // Checked about once a frame (16 ms).
        delay(16)
    }
}

/** Makes the animation repeat without end once it plays. */
fun LottieAnimationView.loopForever() {
    repeatCount = LottieDrawable.INFINITE
}
