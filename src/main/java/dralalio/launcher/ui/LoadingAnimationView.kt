package dralalio.launcher.ui

import app.launcher.Interpolators
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import app.launcher.AnimationAwaiter
import app.launcher.AnimationCurves
import app.launcher.DelayConstants
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView

/**
 * Lottie view for a loading indicator that stays invisible until a delayed fade-in, so quick work
 * never flashes it.
 */
class LoadingAnimationView(context: Context, attrs: AttributeSet) :
    LottieAnimationView(context, attrs, 0) {

    companion object {
        private const val INITIAL_STATE = 0f
    }

    init {
        setAnimation(R.raw.loading_animation)
        repeatCount = ValueAnimator.INFINITE
        // Starts fully transparent; fadeIn raises alpha to 1 and both fade-outs return it here.
        alpha = INITIAL_STATE
    }

    suspend fun fadeOutAndWait() {
        val set = this.animate()
        set.alpha(INITIAL_STATE).setInterpolator(Interpolators.FADE_OUT).setDuration(250)
        AnimationAwaiter.await(set)
        cancelAnimation()
    }

    fun fadeIn() {
        this.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.FADE_IN)
            .setDuration(300)
            .start()
        playAnimation()
    }

    /** Shows the indicator at once, fading it in, as the theme editor does while it works. */
    fun startAnimation() {
        visibility = VISIBLE
        fadeIn()
    }

    /** Fades the indicator out and hides it when the work is done. */
    fun stopAnimation() = fadeOutAndHide()

    fun fadeOutAndHide() {
        val set = this.animate()
        set.alpha(INITIAL_STATE).setInterpolator(Interpolators.FADE_OUT).setDuration(250)
        set.setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    cancelAnimation()
                }
            }
        )
        // The end action also drops the listener, so a later animation on the same animator does
        // not fire it again, and then sets visibility to GONE.
        set.withEndAction {
            set.setListener(null) // clear out the listener
            this.visibility = GONE // hide it
        }
    }

    /**
     * Runs block, showing the indicator only if it is still running after the delay. The finally
     * always cancels the pending fade-in and fades out, even when block throws or is cancelled.
     */
    suspend fun <T> runAfterDelay(delayMs: Long, wait: Boolean, block: suspend () -> T): T {
        val delayedRunnable = Runnable { startAnimation() }
        postDelayed(delayedRunnable, DelayConstants.delayFor(delayMs))
        return try {
            block()
        } finally {
            // Without this, a fade-in posted after block finished would show the indicator with
            // nothing to wait for.
            this@LoadingAnimationView.removeCallbacks(
                delayedRunnable
            ) // cancel the delayedRunnable from queue
            if (wait) {
                fadeOutAndWait()
            } else {
                fadeOutAndHide()
            }
        }
    }

    /** Runs block with the indicator fading in after delay; answers the block's answer. */
    suspend fun fadeIn(delay: kotlin.time.Duration, wait: Boolean, block: suspend (Any?) -> Any?): Boolean =
        runAfterDelay(delay.inWholeMilliseconds, wait) { block(null) } == true
}
