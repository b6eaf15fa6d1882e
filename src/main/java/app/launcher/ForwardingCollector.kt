package app.launcher

import kotlinx.coroutines.flow.FlowCollector

/** Hands each collected value on: to a text panel (kind 0), a search controller (kind 1) or another collector. */
class ForwardingCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    constructor(collector: FlowCollector<Any?>, kind: Int) : this(kind, collector)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as TextPanel).onEvent(value)
            1 -> (target as SearchController).onQuery(value)
            else -> (target as FlowCollector<Any?>).emit(value)
        }
    }
}
