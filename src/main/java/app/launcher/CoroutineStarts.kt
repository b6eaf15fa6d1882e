package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Starts for the coroutine bodies that pass their own continuation. */
object CoroutineStarts {
    /**
     * Runs block at once, without dispatching, in a child scope of the coroutine, and returns its
     * result or COROUTINE_SUSPENDED; the child scope ends only when all its children have.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startUndispatched(coroutine: ScopeCoroutineImpl, undispatched: Boolean, receiver: Any?, block: Any): Any? {
        val body = block as suspend CoroutineScope.() -> Any?
        return suspend { coroutineScope { body() } }.startCoroutineUninterceptedOrReturn(coroutine.uCont)
    }
}
