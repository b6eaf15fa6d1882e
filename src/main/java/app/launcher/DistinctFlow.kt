package app.launcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy

/** The values of upstream, dropping each whose key equals the previous one's. */
class DistinctFlow(keySelector: (Any?) -> Any?, upstream: Flow<Any?>, completion: Any?) : Flow<Any?> {
    private val distinct = upstream.distinctUntilChangedBy(keySelector)

    override suspend fun collect(collector: FlowCollector<Any?>) = distinct.collect(collector)
}
