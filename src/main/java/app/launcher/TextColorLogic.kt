package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Reads the text color preferences as flows. */
object TextColorLogic {
    /**
     * The stored value of [key] (null when unset) now and after each change of it, as it is stored:
     * the dark text mode is the theme manager's int strategy (1 light, 2 dark, other after the
     * wallpaper), an older one a flag.
     */
    @JvmStatic
    fun observeBoolean(prefs: SharedPreferences, key: String): Flow<Any?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, changed ->
            if (changed == key) trySend(p.all[key])
        }
        trySend(prefs.all[key])
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
