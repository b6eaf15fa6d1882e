package app.launcher

import android.view.View

object ViewUtils {
    /** Hides the view, keeping its space, or shows it again. */
    @JvmStatic
    fun setFlag(view: View, invisible: Boolean) {
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }
}
