package app.launcher

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

typealias WritableStateFlow = MutableStateFlow<Any?>

typealias ReadableStateFlow = StateFlow<Any?>

typealias DispatcherHandle = MainCoroutineDispatcher

/** Where the main dispatcher is found. */
object MainDispatcherLoader {
    @JvmStatic
    val dispatcher: DispatcherHandle
        get() = Dispatchers.Main
}

/** Runs a suspend lambda object (value, continuation) from a suspending caller. */
internal suspend fun callSuspend2(block: Function2<Any?, Continuation<Any?>, Any?>, value: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { block.invoke(value, it) }

internal suspend fun callSuspend3(block: Function3<Any?, Any?, Continuation<Any?>, Any?>, a: Any?, b: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { block.invoke(a, b, it) }

/** The latest values of first and second, joined by combiner each time either changes. */
fun PairedFlow(first: Flow<Any?>, second: Flow<Any?>, combiner: Function3<Any?, Any?, Continuation<Any?>, Any?>): Flow<Any?> =
    combine(first, second) { a, b -> callSuspend3(combiner, a, b) }

/** The latest values of flows, as an array handed to combiner each time one changes. */
fun CombinedFlows(flows: Array<Flow<Any?>>, combiner: Function2<Any?, Continuation<Any?>, Any?>): Flow<Any?> =
    combine(*flows) { values: Array<Any?> -> callSuspend2(combiner, values) }
