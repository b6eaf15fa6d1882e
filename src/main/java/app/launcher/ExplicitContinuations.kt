@file:Suppress("UNCHECKED_CAST")

package app.launcher

import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.ImageResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * Suspend calls in the form the hand-written state machines use: their own frame passed as the
 * continuation, COROUTINE_SUSPENDED back while the call waits.
 */

fun <T> FlowCollector<T>.emit(value: T, completion: Continuation<*>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

fun <E> ReceiveChannel<E>.receive(completion: Continuation<*>): Any? =
    suspend { receive() }.startCoroutineUninterceptedOrReturn(completion as Continuation<E>)

fun BillingManager.refreshPurchases(completion: Continuation<*>): Any? =
    suspend { refreshPurchases() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

fun ImageLoader.execute(request: ImageRequest, completion: Continuation<*>): Any? =
    suspend { execute(request) }.startCoroutineUninterceptedOrReturn(completion as Continuation<ImageResult>)

fun <T> Flow<T>.collect(collector: FlowCollector<T>, completion: Continuation<*>): Any? =
    suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
