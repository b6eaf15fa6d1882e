package app.launcher

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import androidx.dynamicanimation.animation.DynamicAnimation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Sets the spring's damping ratio and stiffness; a value not given stays as it is. */
fun EdgeState.configureSpring(dampingRatio: Float = spring.dampingRatio, stiffness: Float = spring.stiffness) {
    spring.dampingRatio = dampingRatio
    spring.stiffness = stiffness
}

/** Suspends until the spring comes to rest (at once when it is not running). */
suspend fun EdgeState.awaitSpring() {
    if (!animation.isRunning) return
    suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : DynamicAnimation.OnAnimationEndListener {
            override fun onAnimationEnd(anim: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
                animation.removeEndListener(this)
                if (cont.isActive) cont.resume(Unit)
            }
        }
        animation.addEndListener(listener)
        cont.invokeOnCancellation { animation.removeEndListener(listener) }
    }
}

/** Runs block after every layout pass of the view's tree (for as long as the tree lives). */
fun View.observeLayout(block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener { block() })
}

/** Suspends until this animation ends; cancelling the caller cancels it. */
suspend fun ViewPropertyAnimator.awaitAnimation() = AnimationAwaiter.await(this)

/**
 * Fades the view in (hide false: made visible, alpha to 1) or out (hide true: alpha to 0) with the
 * standard interpolator over 250 ms (CHOSEN: the tree gives no duration; the purchase screen's own
 * fades run 250-300 ms); the animation is returned so that the caller can await it.
 */
fun View.animateVisibility(hide: Boolean): ViewPropertyAnimator {
    if (!hide) visibility = View.VISIBLE
    return animate().alpha(if (hide) 0f else 1f).setInterpolator(Interpolators.STANDARD).setDuration(250)
}
