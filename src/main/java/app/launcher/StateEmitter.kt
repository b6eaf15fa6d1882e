package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

/** Passes requests to the owner of a state, which collects [requests]; a full buffer drops the request. */
class StateEmitter {
    val requests = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    fun send(request: Any, completion: Continuation<*>): Any? {
        requests.tryEmit(request)
        return Unit
    }
}
