package app.launcher

import android.view.View
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Job

/** A long press on the screenshot overlay stops a running capture and removes the overlay. */
class ScreenshotLongClickListener(
    private val activity: HomeActivity,
    private val pendingRef: ValueRef,
    private val listenerRef: ValueRef,
    private val kind: Int,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        (pendingRef.value as Job?)?.cancel()
        activity.homeView.removeView(listenerRef.value as View)
        return true
    }
}
