package dralalio.launcher.backend.weather.model

import kotlinx.serialization.Serializable

/** The temperatures of a day: lowest, highest, and those of its morning, afternoon, evening and night. */
@Serializable
data class DailyTemperatures(
    @JvmField val min: List<Double>,
    @JvmField val max: List<Double>,
    @JvmField val morning: List<Double>,
    @JvmField val afternoon: List<Double>,
    @JvmField val evening: List<Double>,
    @JvmField val night: List<Double>,
)
