package app.launcher

import android.content.Context
import android.view.View
import android.view.animation.PathInterpolator
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.delay

/**
 * Runs the first-start exit sequence in order: a pause, slide and fade animations, then either a
 * root transition or a plain fade, and finally removes the fragment.
 */
suspend fun introAnimationCoroutine(context: Context, fragment: FirstStartFragment) {
    // short pause before the intro animation starts
    delay(250)

    val displayMetrics = context.resources.displayMetrics
    // Converts 40 dp to pixels, so at density 2.0 the views slide down by 80 px.
    val moveDown = 40f * displayMetrics.density
    // The negative first control point makes the curve dip below zero, so the container briefly
    // moves up before sliding down.
    val easeIn = PathInterpolator(0.7f, -1.2f, 1f, 1f)

    fragment.getAnimationTimings()
        .prepare(3, BackdropFrame(27))
        .bind(fragment.videoContainer)
    // Not awaited, so this slide runs alongside the later steps.
    fragment.videoContainer.animate()
        .translationY(moveDown)
        .setInterpolator(easeIn)
        .setDuration(800)

    // Starting 400 ms late, this slide ends around 1400 ms, after the awaited 800 ms overlay fade.
    fragment.guidelineEnd.animate()
        .setStartDelay(400)
        .translationY(moveDown)
        .setInterpolator(Interpolators.STANDARD)
        .setDuration(1000)

    AnimationAwaiter.await(
        fragment.fadeOutOverlay
            .animate()
            .alpha(1f)
            .setInterpolator(Interpolators.STANDARD)
            .setDuration(800)
    )
    // A zero animation scale takes the else branch, which hides the layout and fades the terms
    // instead.
    if (AppFlags.animationsEnabled && FeatureFlags.animationScale() != 0.0f) {
        val homeActivity = fragment.requireActivity() as HomeActivity
        CompletableJobFactory.animateRoot(
            context,
            homeActivity.rootView,
            fragment.getAnimationTimings()
        )
    } else {
        fragment.firstStartLayout.visibility = View.INVISIBLE
        AnimationAwaiter.await(
            fragment.termsContainer
                .animate()
                .alpha(0f)
                .setInterpolator(Interpolators.STANDARD)
                .setDuration(250)
        )
    }

    // The fragment may have been detached during the suspensions, and the state-loss commit still
    // removes it after state is saved.
    if (fragment.isAdded) {
        fragment.requireFragmentManager().beginTransaction()
            .remove(fragment)
            .commitNowAllowingStateLoss()
    }
}
