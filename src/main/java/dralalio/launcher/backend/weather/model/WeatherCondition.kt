package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** One weather condition as the weather server reports it: its code and description. */
@Serializable
data class WeatherCondition(val code: Int, val description: String)
