package app.launcher

import kotlinx.coroutines.CoroutineScope

/** A screen model that tells listener when its settings change. */
interface SettingsCollector {
    fun onSettingsChanged(listener: SettingsListener)
}
