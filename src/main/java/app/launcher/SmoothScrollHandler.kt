package app.launcher

/** Scrolls [controller]'s list smoothly to its top, a moment after it is asked. */
class SmoothScrollHandler(val controller: Any)
