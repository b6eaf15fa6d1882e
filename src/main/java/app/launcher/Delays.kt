package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration

/**
 * kotlinx's delay for the hand-written state machines: they pass their own frame as the
 * continuation and get COROUTINE_SUSPENDED back while the delay runs.
 */
@Suppress("UNCHECKED_CAST")
object Delays {
    fun delay(timeMillis: Long, completion: Continuation<*>): Any? =
        suspend { kotlinx.coroutines.delay(timeMillis) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    fun delayDuration(duration: Duration, completion: Continuation<*>): Any? =
        suspend { kotlinx.coroutines.delay(duration) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
