package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** The forecast for one day: its time (epoch seconds), temperatures and conditions. */
@Serializable
data class DailyWeatherDataPoint(
    @JvmField val time: Long,
    @JvmField val temperatures: DailyTemperatures,
    @JvmField val conditions: List<WeatherCondition>,
)
