package app.launcher

import android.view.View
import android.view.ViewPropertyAnimator

/** Short alpha fades of a single view. */
object ViewFades {
    private const val DURATION = 300L

    /** Fades the view in to full opacity from where its alpha stands. */
    @JvmStatic
    fun show(view: View): ViewPropertyAnimator =
        view.animate().alpha(1f).setInterpolator(Interpolators.FADE_IN).setDuration(DURATION)

    /** Fades the view in; with fromZero its alpha is first set to 0. */
    @JvmStatic
    fun fadeIn(view: View, fromZero: Boolean): ViewPropertyAnimator {
        if (fromZero) {
            view.alpha = 0f
        }
        return show(view)
    }

    /** Fades the view out to fully transparent; it keeps its place in the layout. */
    @JvmStatic
    fun fadeOut(view: View): ViewPropertyAnimator =
        view.animate().alpha(0f).setInterpolator(Interpolators.FADE_OUT).setDuration(DURATION)
}
