package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Asks for an access on the main thread: runs the pending request and answers whether the checker now grants it. */
class AccessRequestTask(
    @JvmField val checker: AccessChecker,
    @JvmField val action: PendingAction,
    @JvmField val extra: Any?,
    continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        action.perform()
        return checker.isGranted()
    }
}
