package app.launcher

/** What the screen now shown allows of the system bars. */
data class SystemBarState(val canHideStatusBar: Boolean)
