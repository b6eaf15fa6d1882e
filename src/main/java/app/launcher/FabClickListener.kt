package app.launcher

import android.view.View
import dralalio.launcher.ui.HomeActivity

/** A tap on the floating button opens search. */
class FabClickListener(val kind: Int, val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.pageNavigator().openSearch()
    }
}
