package app.launcher

import kotlin.coroutines.Continuation

/** Syncs from its source and tells its listener once the sync has finished. */
interface SyncController {
    val syncSource: Any?
    val listener: Listener

    fun interface Listener {
        fun onSynced()
    }
}

/** What a [SyncController] syncs from: Unit, or COROUTINE_SUSPENDED while the sync runs. */
interface DefaultSyncSource {
    fun sync(continuation: Continuation<Any?>): Any?
}
