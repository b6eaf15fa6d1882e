package app.launcher

/** Told when the system bar state changes. */
interface SystemBarStateListener {
    fun onSystemBarStateChanged(state: SystemBarState)
}
