package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps values by StoreKey, each as a state flow that is null until a value is written. */
class DefaultStateStore : StateStore {
    private val values = HashMap<StoreKey, MutableStateFlow<Any?>>()

    @Synchronized
    fun flowOf(key: StoreKey): MutableStateFlow<Any?> = values.getOrPut(key) { MutableStateFlow(null) }

    /**
     * Replaces key's value by what the suspending block answers for the current one; a
     * suspending call that takes its continuation last. flag is not used by this store.
     */
    fun update(key: StoreKey, block: Function2<Any?, Continuation<Any?>, Any?>, flag: Boolean, continuation: Continuation<Any?>): Any? {
        val run: suspend () -> Unit = {
            val flow = flowOf(key)
            flow.value = callSuspend2(block, flow.value)
        }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** The update block that writes value, whatever the current one is. */
class StoreUpdateLambda(private val value: StoreValue, private val completion: Continuation<Any?>?) :
    Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(current: Any?, continuation: Continuation<Any?>): Any? = value
}
