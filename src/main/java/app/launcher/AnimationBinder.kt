/*
 * Optionally waits until the host is ready, then finds the container's Lottie view, sets looping
 * and the caller's tweaks, and plays the given animation resource.
 */
package app.launcher

import android.view.View
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView

suspend fun AnimationBinder(
    clearWallpaper: Boolean,
    waiter: ArtistHost,
    container: View,
    looping: Boolean,
    action: (LottieAnimationView) -> Unit,
    animationRes: Int,
) {
    if (clearWallpaper) {
        waiter.awaitReady()
    }
    val animation = container.findViewById<LottieAnimationView>(R.id.animation_view)
    if (looping) {
        animation.loopForever()
    }
    // The caller's action runs before the resource is set and played.
    action(animation)
    animation.setAnimation(animationRes)
    animation.playAnimation()
}
