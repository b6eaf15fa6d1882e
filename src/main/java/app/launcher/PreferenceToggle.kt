package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * A settings screen with a switch that asks before it turns on (ActionDispatcher3 body 23):
 * [state] is the switch's ToggleState, [scope] runs the confirmation.
 */
interface PreferenceToggle {
    val state: Any?
    val scope: CoroutineScope

    /** Asks the user to confirm; the switch turns on only when they do. */
    suspend fun confirmAndCheck()
}
