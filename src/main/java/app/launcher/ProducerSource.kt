package app.launcher

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A flow whose values a producer body sends on into its own channel. */
class ProducerSource(@JvmField val flow: Flow<Any?>) {
    /** Sends every value of the flow to the producer's channel, in order, until the flow ends. */
    fun collectInto(scope: ProducerChannel, continuation: Continuation<Any?>): Any? =
        suspend { flow.collect { scope.send(it) } }.startCoroutineUninterceptedOrReturn(continuation)
}
