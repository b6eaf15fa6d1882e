package app.launcher

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Producer helpers for the coroutine bodies that pass their own continuation. */
object ProduceSupport {
    /** Suspends until the producer's channel is closed, then runs onClose. */
    @JvmStatic
    fun awaitClose(scope: ProducerScope<*>, onClose: () -> Unit, continuation: Continuation<Any?>): Any? =
        suspend { scope.awaitClose(onClose) }.startCoroutineUninterceptedOrReturn(continuation)
}
