package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** The forecast for one hour: its time (epoch seconds), temperature and conditions. */
@Serializable
data class HourlyWeatherDataPoint(val time: Long, val temperature: Double, val conditions: List<WeatherCondition>)
