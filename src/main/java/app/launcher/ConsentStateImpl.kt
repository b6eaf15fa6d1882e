package app.launcher

import android.content.SharedPreferences
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * A yes/no answer that becomes known at some point: [live] holds the latest answer, the
 * registry's listeners hear every change, and [await] waits for a given answer. Kept with
 * [preferences], it also remembers the first launch (RetentionScheduler reads it as a
 * PersistedConsentState): the time it was first made.
 */
class ConsentStateImpl @JvmOverloads constructor(private val preferences: SharedPreferences? = null) : ConsentState, PersistedConsentState {
    init {
        if (preferences != null && !preferences.contains(FIRST_LAUNCH)) {
            preferences.edit().putLong(FIRST_LAUNCH, System.currentTimeMillis()).apply()
        }
    }

    /** The first launch; without preferences, now. */
    override fun firstLaunchMillis(): Long = preferences?.getLong(FIRST_LAUNCH, 0L)?.takeIf { it != 0L } ?: System.currentTimeMillis()

    @JvmField
    var live = false

    @JvmField
    val registry = Registry()

    private val answer = MutableStateFlow<Boolean?>(null)

    fun set(active: Boolean) {
        val updated = answer.value != active
        live = active
        answer.value = active
        registry.notifyChanged(active, updated)
    }

    /** Suspends until the answer is known, and gives it. */
    suspend fun awaitKnown(): Boolean = answer.filterNotNull().first()

    /** Suspends until the answer is known and equals [expected]. */
    suspend fun await(expected: Boolean): Boolean = answer.first { it == expected }!!

    class Registry {
        private val listeners = CopyOnWriteArrayList<ChangeListener>()

        fun register(listener: ChangeListener) {
            listeners.add(listener)
        }

        fun notifyChanged(active: Boolean, updated: Boolean) {
            listeners.forEach { it.onChanged(active, updated) }
        }
    }

    companion object {
        const val FIRST_LAUNCH = "dralalio.launcher.key.FIRST_LAUNCH_TIMESTAMP"
    }
}

/** Waits until the answer is known and gives it (HomeBackHandler: whether this is the default home app). */
suspend fun ConsentState.awaitValue(): Boolean = (this as ConsentStateImpl).awaitKnown()
