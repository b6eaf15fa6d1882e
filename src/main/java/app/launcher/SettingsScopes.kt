package app.launcher

import kotlinx.coroutines.CoroutineScope

/** A settings screen's controller; its work runs in scope. */
class SettingsScreenController(@JvmField val scope: CoroutineScope) {
    /** The screen's actions by id, as the screen's entries register them. */
    private val screenActions = java.util.concurrent.ConcurrentHashMap<Int, (ScreenHost) -> Unit>()

    /** Makes [action] the screen action run for [id] (replacing any earlier one). */
    fun registerScreenAction(id: Int, action: (ScreenHost) -> Unit) {
        screenActions[id] = action
    }

    /**
     * Runs the screen action [id] on the screen [host] shows, then redraws the screen so it shows
     * the action's outcome. An id with no action registered only redraws the screen.
     */
    fun runScreenAction(id: Int, host: ScreenHost) {
        screenActions[id]?.invoke(host)
        host.invalidate()
    }
}

/** What the themes screen's dialogs act on; their work runs in scope. */
class ThemesActivityCompanionTarget(@JvmField val scope: CoroutineScope)

/** A screen model that tells listener when its settings change. */
interface SettingsCollector {
    fun onSettingsChanged(listener: SettingsListener)
}
