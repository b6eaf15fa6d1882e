package app.launcher

/** Whether the paid features are unlocked. */
interface FeatureAccess {
    class State(val isActive: Boolean)

    fun currentState(): State
}
