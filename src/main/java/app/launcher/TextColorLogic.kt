package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Reads the text color preferences as flows. */
object TextColorLogic {
    /** The stored value of [key] (false when unset) now and after each change of it. */
    @JvmStatic
    fun observeBoolean(prefs: SharedPreferences, key: String): Flow<Boolean> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, changed ->
            if (changed == key) trySend(p.getBoolean(key, false))
        }
        trySend(prefs.getBoolean(key, false))
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
