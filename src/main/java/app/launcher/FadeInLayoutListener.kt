package app.launcher

import android.view.View

/** Fades view in once it has been laid out, then stops listening. kind is unused. */
class FadeInLayoutListener(@Suppress("UNUSED_PARAMETER") kind: Int, private val view: View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        ViewFades.fadeIn(view, false)
    }
}
