package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Reads the text color preferences as flows. */
object TextColorLogic {
    /**
     * The stored value of [key] (false when unset) now and after each change of it. A mode kept as
     * an int (the text mode: 1 light text, 2 dark text, 0 after the wallpaper) reads true for 2.
     */
    @JvmStatic
    fun observeBoolean(prefs: SharedPreferences, key: String): Flow<Boolean> = callbackFlow {
        fun read(p: SharedPreferences) = when (val value = p.all[key]) {
            is Boolean -> value
            is Int -> value == 2
            else -> false
        }
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, changed ->
            if (changed == key) trySend(read(p))
        }
        trySend(read(prefs))
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
