package app.launcher

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Hands a view's touches to its gesture detector; the touch is not consumed, so the view's own
 * click and long click still fire. kind is the caller's tag of the listener.
 */
class GestureTouchListener(private val kind: Int, private val detector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return false
    }
}
