package app.launcher

import android.view.View
import android.view.ViewPropertyAnimator

/** Suspends until the view animation ends, as [AnimationAwaiter] does. */
suspend fun ViewPropertyAnimator.awaitEnd() = AnimationAwaiter.await(this)

/** Fades the view in while it slides from translationY to its place; withLayer draws it on a layer meanwhile. */
fun animateIn(view: View, translationY: Float = 0f, withLayer: Boolean = true): ViewPropertyAnimator {
    view.alpha = 0f
    view.translationY = translationY
    val animator = view.animate().alpha(1f).translationY(0f).setInterpolator(Interpolators.FADE_IN)
    return if (withLayer) animator.withLayer() else animator
}

/** Fades the view out while it slides to translationY; it is invisible at the end. */
fun animateOut(view: View, translationY: Float = 0f, withLayer: Boolean = true): ViewPropertyAnimator {
    val animator = view.animate().alpha(0f).translationY(translationY).setInterpolator(Interpolators.FADE_OUT)
        .withEndAction { view.visibility = View.INVISIBLE }
    return if (withLayer) animator.withLayer() else animator
}

/**
 * The view helpers as Kotlin callers name them. The defaults argument of translate and slide is the
 * caller's mask of arguments left at their defaults; every argument here is given, so it isn't read.
 */
object ViewAnimations {
    /** Fades a hidden view in where it stands. */
    fun reveal(view: View, withLayer: Boolean): ViewPropertyAnimator = animateIn(view, 0f, withLayer)

    /** Fades the view out while it moves by translationX and translationY (on a layer). */
    fun translate(view: View, translationX: Float, translationY: Float, defaults: Int): ViewPropertyAnimator =
        view.animate().alpha(0f).translationX(translationX).translationY(translationY)
            .setInterpolator(Interpolators.FADE_OUT).withLayer()

    /**
     * Fades the view in while it slides to its place from the side opposite translationX and
     * translationY, so it follows a view that [translate] moved out the same way.
     */
    fun slide(translationX: Float, translationY: Float, defaults: Int, view: View, withLayer: Boolean): ViewPropertyAnimator {
        view.alpha = 0f
        view.translationX = -translationX
        view.translationY = -translationY
        val animator = view.animate().alpha(1f).translationX(0f).translationY(0f).setInterpolator(Interpolators.FADE_IN)
        return if (withLayer) animator.withLayer() else animator
    }
}
