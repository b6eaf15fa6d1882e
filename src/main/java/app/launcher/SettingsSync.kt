package app.launcher

import android.content.SharedPreferences
import kotlin.coroutines.Continuation

/**
 * Brings the settings store in line with the stored preferences (task 21). The remote backend is
 * not reached from the app: there is no account to sync with.
 */
class SettingsSync(
    @JvmField val store: SettingsStore,
    @JvmField val preferences: SharedPreferences,
    @JvmField val events: Any?,
    @JvmField val backend: Any?,
) {
    companion object {
        /** Copies every stored preference into the store; it does not suspend. */
        @JvmStatic
        fun perform(sync: SettingsSync, continuation: Continuation<*>): Any? {
            for ((key, value) in sync.preferences.all) {
                sync.store.put(key, value)
            }
            return Unit
        }
    }
}
