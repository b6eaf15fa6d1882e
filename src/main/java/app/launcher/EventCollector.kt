package app.launcher

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each collected value to its target; kind picks how. Kind 3: an EventTracker logs the
 * event's name. Kind 8: a StateObserver's owner screen state, kept as the last value seen.
 */
class EventCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    /** The last value collected. */
    var last: Any? = null

    override suspend fun emit(value: Any?) {
        last = value
        if (kind == 3) {
            (target as EventTracker).track(value.toString())
        }
    }
}
