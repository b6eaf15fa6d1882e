package app.launcher

class SystemBarStateManagerImpl : SystemBarStateManager {
    val listeners = ArrayList<SystemBarStateListener>()
    private var state = SystemBarState(canHideStatusBar = true)

    fun currentState(): SystemBarState = state

    override fun setState(state: SystemBarState) {
        if (state != this.state) {
            this.state = state
            for (i in listeners.size - 1 downTo 0) listeners[i].onSystemBarStateChanged(state)
        }
    }
}
