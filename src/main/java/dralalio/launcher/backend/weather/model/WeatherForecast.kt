package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/**
 * The weather server's answer for one place: the weather now, and the hours and days ahead.
 * Answer form: {"current": {time, temperature, conditions},
 * "hourly": [..], "daily": [..]}, the points as [HourlyWeatherDataPoint] / [DailyWeatherDataPoint].
 */
@Serializable
data class WeatherForecast(
    val current: HourlyWeatherDataPoint,
    val hourly: List<HourlyWeatherDataPoint> = emptyList(),
    val daily: List<DailyWeatherDataPoint> = emptyList(),
)
