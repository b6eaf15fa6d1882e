package app.launcher

import dralalio.launcher.backend.weather.WeatherClient
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/**
 * The body of WeatherLocationSource's flow: the weather server's forecast for [place] in [units]
 * ("metric" or "imperial"), emitted as the at-a-glance line's weather: the rounded temperature now
 * and its first condition. A server that gives no weather makes the flow fail with NoWeatherDataException.
 */
class WeatherLocationFlowBlock(private val source: WeatherLocationSource, private val place: String, private val units: String) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val now = WeatherClient.forecast(place, units).current
        collector.emit(EventIcon(0, "${now.temperature.roundToInt()}°", now.conditions.firstOrNull()?.description ?: ""))
    }
}
