package app.launcher

import android.view.View
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A tap on the screenshot overlay captures the home view; the overlay hides itself during the
 * capture, and taps while a capture runs are ignored.
 */
class ScreenshotClickListener(
    private val pendingRef: ValueRef,
    private val activity: HomeActivity,
    private val listenerRef: ValueRef,
    private val controller: ScreenshotController,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if ((pendingRef.value as Job?)?.isActive == true) return
        pendingRef.value = activity.lifecycleScope.launch {
            val overlay = listenerRef.value as View
            overlay.visibility = View.INVISIBLE
            try {
                ScreenshotController.saveScreenshot(controller, activity.homeView)
            } finally {
                overlay.visibility = View.VISIBLE
            }
        }
    }
}
