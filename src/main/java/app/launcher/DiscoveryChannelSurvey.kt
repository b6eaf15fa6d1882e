package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.icon.IconShape
import app.launcher.ActionDispatcher.putBooleanPref

/**
 * Runs the discovery channel survey and records the channel the user picked.
 */
internal class DiscoveryChannelSurvey(
    private val discoverySurveyRepository: CollectorHost,
    private val preferences: SharedPreferences,
    private val usageRepository: IconShape,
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
