package app.launcher

import android.view.MotionEvent

/** Sees a touch before the views under it; true keeps the touch. */
interface TouchInterceptor {
    fun onInterceptTouch(event: MotionEvent): Boolean
}

/** The touch interceptors that the input of the home screen passes through first. */
class InputHub {
    val interceptors: MutableList<TouchInterceptor> = mutableListOf()
}

/** The interceptors an activity's overlay asks before its views. */
class OverlayController {
    val touchInterceptors: MutableList<TouchInterceptor> = mutableListOf()
}
