package app.launcher

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The flows that the external icon configuration observer (TaggedHolder kind 0) combines. */
object IconConfigurationFlows {
    /** The preference's value now, then again each time it changes. */
    @JvmStatic
    fun preferenceFlow(prefs: SharedPreferences, key: String): Flow<Any?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, changed ->
            if (changed == key) trySend(p.all[key])
        }
        trySend(prefs.all[key])
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

/**
 * The observer's step (kind 6) for each new mix of external configuration (the sync service's
 * changes), icon size and icon shape: the icon
 * configuration (pack, size, shape) is read again and applied, so the icons follow a change made
 * outside the theme.
 */
class ObserverLambda(private val holder: TaggedHolder, completion: Continuation<*>?, private val kind: Int) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val picker = holder.primary as ColorPicker
        picker.applyIconPack(picker.loadIconConfig())
    }
}
