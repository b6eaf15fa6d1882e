package app.launcher

/** Holds the system bar state and tells its listeners of changes. */
interface SystemBarStateManager {
    fun setState(state: SystemBarState)
}
