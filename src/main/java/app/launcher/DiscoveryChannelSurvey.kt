package app.launcher

import android.content.SharedPreferences
import app.launcher.ActionDispatcher.putBooleanPref

/**
 * Runs the discovery channel survey and records the channel the user picked.
 */
internal class DiscoveryChannelSurvey(
    private val discoverySurveyRepository: CollectorHost,
    private val preferences: SharedPreferences,
    private val usageRepository: AnalyticsLogger,
    private val delayer: DelayedTarget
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

/** The vendor's survey service is not reached from this app, so no discovery channel survey is on offer. */
internal fun discoveryChannelSurveyContent() =
    DiscoveryChannelSurveyContent(DiscoverySurveyResult.NO_DISCOVERY_CHANNEL_SURVEY_AVAILABLE, emptyList())
