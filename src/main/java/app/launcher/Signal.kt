package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred

/** Something that happens once, such as the settings being ready; awaiting it after that returns at once. */
class Signal {
    private val done = CompletableDeferred<Unit>()

    fun complete() {
        done.complete(Unit)
    }

    /** Waits for the signal: Unit, or COROUTINE_SUSPENDED and later Unit. */
    fun await(continuation: Continuation<Any?>): Any? =
        suspend { done.await() }.startCoroutineUninterceptedOrReturn(continuation)
}
