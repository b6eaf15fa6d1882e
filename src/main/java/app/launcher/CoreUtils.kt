@file:Suppress("UNCHECKED_CAST")

package app.launcher

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Waiting on a future from the hand-written state machines. */
object CoreUtils {
    /** The future's value, or its failure thrown; cancelling the waiter cancels the future. */
    @JvmStatic
    fun await(future: ListenableFuture<*>, completion: Continuation<*>): Any? =
        suspend { awaitFuture(future) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

    suspend fun awaitFuture(future: ListenableFuture<*>): Any? = suspendCancellableCoroutine { cont ->
        future.addListener({
            try {
                cont.resume(future.get())
            } catch (e: ExecutionException) {
                cont.resumeWithException(e.cause ?: e)
            } catch (e: Throwable) {
                cont.resumeWithException(e)
            }
        }, Runnable::run)
        cont.invokeOnCancellation { future.cancel(false) }
    }
}
