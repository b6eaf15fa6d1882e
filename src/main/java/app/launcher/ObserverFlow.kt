package app.launcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [upstream] with only the values that differ from the one [observer] holds; each is handed to it first. */
class ObserverFlow(val upstream: Flow<*>, val observer: DarkModeObserver, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            if (value != observer.textMode) {
                observer.textMode = value
                collector.emit(value)
            }
        }
    }
}
