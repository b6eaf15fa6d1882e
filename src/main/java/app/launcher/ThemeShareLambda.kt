package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The theme-share work a settings screen hands to [controller] (SettingsLambda body 6), run in the
 * controller's scope. [kind] 0 exports the current theme from the activity in the foreground
 * (the settings screen's activity); with none in the foreground there is nothing to share from.
 */
class ThemeShareLambda(
    @JvmField val controller: ThemeShareController,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val activity = ActivityTracker.instance.findForegroundActivity() ?: return
                controller.exportTheme(activity)
            }
        }
    }
}
