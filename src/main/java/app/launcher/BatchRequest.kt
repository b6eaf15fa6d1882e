package app.launcher

import kotlin.coroutines.Continuation

/** A notification request that is brought up to date before a BatchUpdater queues it (AppCoroutine 7). */
interface BatchRequest {
    /** Unit, or COROUTINE_SUSPENDED while it updates. */
    fun update(completion: Continuation<Any?>): Any?
}
