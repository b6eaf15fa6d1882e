package app.launcher

import kotlinx.coroutines.CoroutineScope

/** A click on the batch summary: runs the batcher's flush task in the batcher's scope. */
class BatchFlushBlock(
    private val task: suspend (CoroutineScope) -> Unit,
    private val batcher: NotificationBatcher,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task(scope)
    }
}
