package app.launcher

import kotlinx.coroutines.flow.Flow

/** A screen that owns observed state: its holder sends the state's updates. */
interface OwnerScreen {
    val stateHolder: StateHolder

    /** Sends the screen state's updates. */
    interface StateHolder {
        val updates: Flow<Any?>
    }
}
