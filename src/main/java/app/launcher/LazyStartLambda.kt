package app.launcher

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Starts a shared flow's upstream once its first collector comes and never stops it: waits for
 * a collector count above 0, then emits START. The completion and kind are unused.
 */
class LazyStartLambda(
    private val subscriptionCount: FlowSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        subscriptionCount.first { (it as Int) > 0 }
        collector.emit(SharingCommand.START)
    }
}
