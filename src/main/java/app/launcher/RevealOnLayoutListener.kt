package app.launcher

import android.view.View

/** Reveals a hidden view once it has been laid out: it fades in from transparent. */
class RevealOnLayoutListener(private val kind: Int, private val view: View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        view.animate().alpha(1f)
    }
}
