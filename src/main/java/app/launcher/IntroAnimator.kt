package app.launcher

import android.view.View
import kotlin.coroutines.Continuation

/**
 * Plays the intro: fades in [container], then reveals its views one after the other; [onFinished]
 * runs once, when the intro has ended.
 */
class IntroAnimator(@JvmField val container: View, private val onFinished: () -> Unit) {
    var finished = false

    fun finish() {
        if (!finished) {
            finished = true
            onFinished()
        }
    }

    companion object {
        /** Slides [view] up into place while it fades in; the caller goes on without waiting. */
        @JvmStatic
        fun revealView(presenter: IntroAnimator, view: View, completion: Continuation<Any?>): Any? {
            view.alpha = 0f
            view.translationY = view.resources.displayMetrics.density * 16f
            view.animate().alpha(1f).translationY(0f).setDuration(300L).start()
            return Unit
        }
    }
}
