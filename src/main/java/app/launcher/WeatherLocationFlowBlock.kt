package app.launcher

import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of WeatherLocationSource's flow: the location source keeps no weather of its own, so
 * the flow emits one empty result list.
 */
class WeatherLocationFlowBlock(private val source: WeatherLocationSource) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(emptyList<Any?>())
    }
}
