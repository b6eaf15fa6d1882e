package app.launcher

import kotlin.coroutines.Continuation

/**
 * Makes a state for a key; createState is the Java form of a suspend call: it returns the state
 * or COROUTINE_SUSPENDED, and completion then resumes with the state.
 */
abstract class StateFactory {
    abstract fun createState(params: StateKey?, completion: Continuation<Any?>?): Any?
}
