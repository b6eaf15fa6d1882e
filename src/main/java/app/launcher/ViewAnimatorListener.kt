package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows a view when its reveal animation starts; kind selects the animation's use. */
class ViewAnimatorListener(private val view: View, @JvmField val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
