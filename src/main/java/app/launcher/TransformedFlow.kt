package app.launcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] passed through [block]: with kind 0 each value is replaced by the block's result, with
 * kind 2 the block runs on each value and the value itself goes on.
 */
class TransformedFlow @JvmOverloads constructor(
    val upstream: Flow<*>,
    val block: suspend (Any?) -> Any?,
    val kind: Int = 0,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            val result = block(value)
            collector.emit(if (kind == 2) value else result)
        }
    }
}
