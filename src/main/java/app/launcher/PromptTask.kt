package app.launcher

import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Takes the prompt that waits to be shown, so it is shown once. */
class PromptTask(val activity: HomeActivity, val prompts: PromptManagerImpl, val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (prompts.shouldShow.compareAndSet(true, false)) {
            DebugLog.logger.log("prompt shown")
        }
    }
}
