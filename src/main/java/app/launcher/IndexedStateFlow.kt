package app.launcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The states of upstream from the given index on. */
class IndexedStateFlow<T>(private val index: Int, private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        var seen = 0
        upstream.collect { if (seen++ >= index) collector.emit(it) }
    }
}
