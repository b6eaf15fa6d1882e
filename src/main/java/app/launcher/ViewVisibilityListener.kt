package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows a view when a reveal starts on it (kind 1), or hides it when a hiding one ends (kind 0). */
class ViewVisibilityListener(private val view: View, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (kind == 1) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) view.visibility = View.INVISIBLE
    }
}
