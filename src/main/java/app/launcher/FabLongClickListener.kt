package app.launcher

import android.view.View
import dralalio.launcher.ui.HomeActivity

/** A long press on the floating button opens all apps. */
class FabLongClickListener(val kind: Int, val activity: HomeActivity) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val navigator = activity.pageNavigator()
        navigator.showAllApps(navigator.allAppsAnchor)
        return true
    }
}
