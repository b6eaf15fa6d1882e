package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * Started by AtAGlanceStyleController at start: loads the stored at-a-glance style and makes it
 * the active one (a style that fails to load leaves the default style active).
 */
class AtAGlanceStyleLoadBlock(
    private val controller: AtAGlanceStyleController,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.persistStyle(controller.loadPersistedStyle())
    }
}
