package app.launcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The states of upstream that satisfy predicate, in order. */
class ConfigStateFlow<T>(
    private val upstream: Flow<T>,
    private val predicate: suspend (T) -> Boolean,
    private val kind: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect { if (predicate(it)) collector.emit(it) }
    }
}
