package app.launcher

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Hands a view's touches to its gesture detector; the touch is not consumed (but for a fling it took), so the view's own
 * click and long click still fire. kind is the caller's tag of the listener.
 */
class GestureTouchListener(private val kind: Int, private val detector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!detector.onTouchEvent(event) || event.actionMasked != MotionEvent.ACTION_UP) return false
        // A fling the detector took (the action button's swipe) is not also a tap: the view's press ends as cancelled.
        view.onTouchEvent(MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL })
        return true
    }
}
