package app.launcher

import kotlin.coroutines.Continuation

/** Starts a refresh of its refresher. */
interface RefreshTrigger {
    val refresher: Any?
}

/** Refreshes some content: Unit, or COROUTINE_SUSPENDED while it refreshes. */
interface DefaultRefresher {
    fun refresh(continuation: Continuation<Any?>): Any?
}
