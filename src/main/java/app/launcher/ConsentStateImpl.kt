package app.launcher

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * A yes/no answer that becomes known at some point: [live] holds the latest answer, the
 * registry's listeners hear every change, and [await] waits for a given answer.
 */
class ConsentStateImpl : ConsentState {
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
}
