package app.launcher

import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Asks for the home content to be refreshed: 22 from the refresher, 10 from the home button handler. */
class RefreshTask(val target: Any, val completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            10 -> ((target as HomeButtonHandler).activity as HomeActivity).homeRefresher.refresh()
            22 -> (target as HomeRefresher).refresh()
        }
    }
}
