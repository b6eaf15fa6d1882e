package dralalio.launcher.backend.weather

import app.launcher.ApiUrls
import app.launcher.UrlBuilder
import dralalio.launcher.backend.weather.model.WeatherForecast
import dralalio.launcher.weather.NoWeatherDataException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The vendor's weather backend, on the API base (the launcher.api.url setting).
 * Request: GET <base>/weather/forecast?place=<place>&units=<metric|imperial>, answered
 * with a [WeatherForecast] as JSON.
 */
object WeatherClient {
    private val json = Json { ignoreUnknownKeys = true }

    /** The forecast for [place] in [units]; an unreachable server or a refusal throws NoWeatherDataException. */
    suspend fun forecast(place: String, units: String): WeatherForecast = withContext(Dispatchers.IO) {
        val builder = UrlBuilder()
        ApiUrls.configure(builder, true)
        val url = builder.appendPath("weather").appendPath("forecast")
            .addQueryParameter("place", place).addQueryParameter("units", units).build()
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            // 10 s to connect and to read
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            try {
                if (connection.responseCode != 200) throw IOException("HTTP ${connection.responseCode} for $url")
                json.decodeFromString(WeatherForecast.serializer(), connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) })
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            throw NoWeatherDataException("no weather for $place", e)
        }
    }
}
