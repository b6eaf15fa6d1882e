package dralalio.launcher.ui

import android.view.View
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job

/**
 * Hides [view] a while after it was last shown; [hideJob] is the pending hide, and while [mode]
 * is 1 the view stays.
 */
open class DelayedHider(val view: View) {
    open var mode = 0
    open var hideJob: Job? = null

    open fun hide() {
        view.animate().alpha(0f).setDuration(200L).withEndAction { view.visibility = View.GONE }.start()
    }

    companion object {
        val HIDE_DELAY: Duration = 3.seconds
    }
}
