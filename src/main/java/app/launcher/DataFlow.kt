package app.launcher

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A flow that a coroutine body collects with its own continuation. */
class DataFlow(@JvmField val flow: Flow<Any?>) {
    fun collect(collector: DataCollector, continuation: Continuation<Any?>): Any? =
        suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}
