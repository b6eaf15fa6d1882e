package app.launcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toCollection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Flow calls for the coroutine bodies that pass their own continuation. */
object CoroutineCalls {
    /** Collects every value of flow into destination and returns destination. */
    @JvmStatic
    fun <T, C : MutableCollection<in T>> toCollection(flow: Flow<T>, destination: C, continuation: Continuation<Any?>): Any? =
        suspend { flow.toCollection(destination) }.startCoroutineUninterceptedOrReturn(continuation)
}
