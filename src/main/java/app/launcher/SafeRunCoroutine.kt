package app.launcher

import dralalio.launcher.util.exception.BrException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coroutine jobs that run against a [Plugin].
 */
internal class SafeRunCoroutine {

    /**
     * Hands a continuation-backed callback to the plugin's icon pack and waits for its value.
     * A [BrException] is returned as a failed [Result].
     */
    suspend fun run(pack: Plugin): Result<String> {
        return try {
            // The call suspends until the callback resumes the continuation; cancelling the caller
            // cancels this wait.
            val result = suspendCancellableCoroutine<String> { continuation ->
                pack.iconPack.lookupValue(ComponentWrapper(continuation))
            }
            Result.success(result)
        } catch (e: BrException) {
            Result.failure(e)
        }
    }

    /**
     * Checks the status; a true outcome notifies all listeners, and any non-null outcome is then dispatched.
     */
    suspend fun refresh(state: Plugin) {
        val outcome = state.status.check()
        // A null status means nothing is dispatched; false dispatches without notifying listeners.
        if (outcome != null) {
            if (outcome) {
                state.dispatcher.notifyAllListeners()
            }
            state.dispatchResult()
        }
    }
}
