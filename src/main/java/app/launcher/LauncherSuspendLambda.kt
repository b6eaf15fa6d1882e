package app.launcher

import android.view.View
import b.SearchPage
import dralalio.launcher.settings.SettingsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Work that screens launch in their own scope; [kind] selects: 4 runs the search page's query
 * again, 11 runs a load on the IO dispatcher, 12 applies the settings screen's orientation when it
 * starts, 22 asks the paused private profile to start, 24 runs the usage-breaker survey, 29 plays
 * the press animation a click started.
 */
class LauncherSuspendLambda(val target: Any?, val completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> (target as SearchPage).reloadQuery()
            11 -> withContext(Dispatchers.IO) { (target as LoadTask).load() }
            12 -> (target as SettingsActivity).applyOrientation()
            22 -> {
                val users = (target as PrivateSpaceItem).host as UserHandleWrapper
                for (user in users.users) {
                    if (users.isPrivateSpace(user) && users.userManager.isQuietModeEnabled(user)) {
                        users.userManager.requestQuietModeEnabled(false, user)
                    }
                }
            }
            24 -> (target as UsageBreakerSurvey).runSurveyFlow()
            29 -> {
                val task = target as AnimationTask
                val view = task.target as View
                // Half the duration shrinks the view, the other half brings it back.
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(task.durationMs / 2).withEndAction {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(task.durationMs / 2).start()
                }.start()
            }
        }
    }
}
