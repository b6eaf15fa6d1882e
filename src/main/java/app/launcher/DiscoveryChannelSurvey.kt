package app.launcher

import android.content.SharedPreferences
import app.launcher.ActionDispatcher.putBooleanPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runs the discovery channel survey and records the channel the user picked.
 */
internal class DiscoveryChannelSurvey(
    private val discoverySurveyRepository: CollectorHost,
    private val preferences: SharedPreferences,
    private val usageRepository: AnalyticsLogger,
    private val delayer: DelayedTargetUpdater
) {

    suspend fun runDiscoveryFlow() {
        // Only the first returned URL is used; an empty list ends the run without logging or
        // acknowledging.
        val (result, discoveryChannelUrls) = discoverySurveyRepository.fetch { discoveryChannelSurveyContent() }
        when (result) {
            // Having no survey also counts as acknowledged, so both outcomes store the same flag.
            DiscoverySurveyResult.NO_DISCOVERY_CHANNEL_SURVEY_AVAILABLE -> putBooleanPref(
                preferences,
                "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED",
                true
            )

            DiscoverySurveyResult.DISCOVERY_CHANNEL_SURVEY_AVAILABLE -> {
                val url = discoveryChannelUrls.firstOrNull() ?: return
                usageRepository.log("DiscoveryChannel", url)
                putBooleanPref(
                    preferences,
                    "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED",
                    true
                )
                delayer.runAfterDelay(2000L)
            }

            else -> {}
        }
    }
}

/** What the survey service says of the discovery channel survey: whether one runs, and the channel URLs it offers. */
internal data class DiscoveryChannelSurveyContent(val result: DiscoverySurveyResult, val urls: List<String>)

/** Runs a request of the survey service for this repository. */
internal suspend fun <T> CollectorHost.fetch(request: suspend () -> T): T = request()

/**
 * The survey service's word on the discovery channel survey: GET <API base>/surveys/discovery-channel
 * (the launcher.api.url setting; CHOSEN path and answer form: {"available": bool, "urls": [...]}).
 * It throws when the service can't be had, so the survey is asked again at a later start.
 */
internal suspend fun discoveryChannelSurveyContent(): DiscoveryChannelSurveyContent = withContext(Dispatchers.IO) {
    val builder = UrlBuilder()
    ApiUrls.configure(builder, true)
    val url = builder.appendPath("surveys").appendPath("discovery-channel").build()
    val connection = URL(url).openConnection() as HttpURLConnection
    // CHOSEN: 10 s to connect and to read
    connection.connectTimeout = 10_000
    connection.readTimeout = 10_000
    try {
        if (connection.responseCode != 200) throw IOException("HTTP ${connection.responseCode} for $url")
        val answer = Json.parseToJsonElement(connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }).jsonObject
        val urls = answer["urls"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        val available = answer["available"]?.jsonPrimitive?.booleanOrNull == true
        DiscoveryChannelSurveyContent(
            if (available) DiscoverySurveyResult.DISCOVERY_CHANNEL_SURVEY_AVAILABLE else DiscoverySurveyResult.NO_DISCOVERY_CHANNEL_SURVEY_AVAILABLE,
            urls,
        )
    } finally {
        connection.disconnect()
    }
}
