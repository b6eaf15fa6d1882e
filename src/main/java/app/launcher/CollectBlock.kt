package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A coroutine body that collects flow into collector. */
class CollectBlock(
    private val flow: Flow<Any?>,
    private val collector: FlowCollector<Any?>,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Unit = { flow.collect(collector) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
