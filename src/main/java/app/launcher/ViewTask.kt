package app.launcher

import android.view.View

/** Work posted for a view; [kind] 25 hides the view once its fade out has ended. */
class ViewTask(val kind: Int, val view: View) : Runnable {
    override fun run() {
        if (kind == 25) {
            view.visibility = View.GONE
        }
    }
}
