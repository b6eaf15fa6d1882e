package app.launcher

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Looks up the manufacturer's autostart settings screen: suggested when one is known and
 * installed. The completion is unused.
 */
class AutostartCheck(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val intent = CompatSupport.getAutostartIntent()
        return if (intent != null && context.packageManager.resolveActivity(intent, 0) != null) {
            AutostartSuggestion.SUGGEST_AUTOSTART
        } else {
            AutostartSuggestion.SUGGEST_NONE
        }
    }
}
