package app.launcher

/** Scrolls [controller]'s list to its top at once. */
class ScrollToTopHandler(val controller: Any)
