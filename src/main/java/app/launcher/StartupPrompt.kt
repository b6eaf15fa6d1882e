package app.launcher

import kotlin.coroutines.Continuation

/** A prompt shown at start when its conditions hold and no other screen is open over the home screen. */
interface StartupPrompt {
    val conditions: Conditions
    val navigationController: Any?
    val presenter: Presenter

    fun interface Conditions {
        fun shouldShow(): Boolean
    }

    /** Shows the prompt: Unit, or COROUTINE_SUSPENDED while it is shown. */
    interface Presenter {
        fun show(continuation: Continuation<Any?>): Any?
    }
}
