package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Starts coroutine bodies at once on the caller's thread. */
object CoroutineStarter {
    /** Runs block with receiver in scope until its first suspension; returns its result or the suspension marker. */
    @JvmStatic
    fun runUndispatched(scope: ChildScope, undispatched: Boolean, receiver: Any?, block: (Any?, Continuation<Any?>) -> Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend Any?.() -> Any?
        return body.startCoroutineUninterceptedOrReturn(receiver, scope.continuation)
    }
}
