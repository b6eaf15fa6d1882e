package app.launcher

import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * Watches a started worker while its result is awaited: when the watch is cancelled because the
 * work was stopped, the runner's stop reason is recorded and the worker's future cancelled.
 */
@Suppress("UNCHECKED_CAST")
class WorkerTaskLambda(
    private val runner: WorkRunner,
    private val params: WorkerParameters,
    private val stopReason: AtomicInteger,
    private val future: ListenableFuture<*>,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { watch() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Nothing>)

    private suspend fun watch(): Nothing {
        try {
            awaitCancellation()
        } finally {
            if (!future.isDone) {
                stopReason.set(runner.stopReason)
                future.cancel(true)
            }
        }
    }
}
