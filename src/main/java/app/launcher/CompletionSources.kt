package app.launcher

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** A task that someone else completes. */
class CompletionSource {
    private val deferred = CompletableDeferred<Unit>()

    fun complete() {
        deferred.complete(Unit)
    }

    fun task(): Deferred<Unit> = deferred
}

object CompletionSources {
    @JvmStatic
    fun create(): CompletionSource = CompletionSource()
}

/** Bytes handed to a driver, with the task that completes once they are written. */
class ByteArrayHolder(@JvmField val task: Deferred<Unit>)
