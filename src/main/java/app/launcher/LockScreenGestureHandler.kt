package app.launcher

/** Locks the screen when the user makes the lock gesture on the home screen, through [screenLocker]. */
open class LockScreenGestureHandler(val screenLocker: Any)
