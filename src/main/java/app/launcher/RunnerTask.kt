package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Hands the connection that [runner] opened to [block] and gives back the block's result. */
class RunnerTask(val runner: BlockRunner, val completion: Continuation<*>?, val block: RunnerBlock, val kind: Int) :
    suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(connection: Any?): Any? = suspendCoroutineUninterceptedOrReturn { cont ->
        (block as Function2<Any?, Any?, Any?>).invoke(connection, cont)
    }
}
