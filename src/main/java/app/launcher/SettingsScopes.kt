package app.launcher

import kotlinx.coroutines.CoroutineScope

/** A settings screen's controller; its work runs in scope. */
class SettingsScreenController(@JvmField val scope: CoroutineScope)

/** What the themes screen's dialogs act on; their work runs in scope. */
class ThemesActivityCompanionTarget(@JvmField val scope: CoroutineScope)

/** A screen model that tells listener when its settings change. */
interface SettingsCollector {
    fun onSettingsChanged(listener: SettingsListener)
}
