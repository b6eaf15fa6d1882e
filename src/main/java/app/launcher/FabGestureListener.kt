package app.launcher

import android.view.GestureDetector
import android.view.MotionEvent
import dralalio.launcher.ui.HomeActivity

/** A fling up from the floating button opens all apps. */
class FabGestureListener(val activity: HomeActivity, val kind: Int) : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (velocityY >= 0f) {
            return false
        }
        val navigator = activity.pageNavigator()
        navigator.showAllApps(navigator.allAppsAnchor)
        return true
    }
}
