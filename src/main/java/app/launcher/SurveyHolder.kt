package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The onboarding step of the survey of how users found the launcher; it puts itself in [store], the
 * queue of onboarding steps (OnboardingQueue). While the survey is not acknowledged, the step runs the survey's flow once
 * per start, on the main thread (the flow asks the survey service on IO and then updates the screen
 * model's pending sheet; a failure leaves it for the next start). The sleep survey is checked here too.
 */
class SurveyHolder internal constructor(
    @JvmField val store: OnboardingQueue,
    survey: DiscoveryChannelSurvey,
    scope: CoroutineScope,
    preferences: SharedPreferences,
    sleepSurvey: SurveyStateLoader,
) {
    init {
        if (!preferences.getBoolean("dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED", false)) {
            scope.launch(Dispatchers.Main) {
                runCatching { survey.runDiscoveryFlow() }.onFailure { DebugLog.logger.log("discovery channel survey: $it") }
            }
        }
        // The sleep survey while it is on (the secret command toggle_sleep_survey); its question put up, its checker turns it off.
        if (preferences.getBoolean("dralalio.launcher.key.SLEEP_SURVEY_ENABLED", false)) {
            scope.launch(Dispatchers.IO) {
                runCatching { sleepSurvey.loadSurveyState() }.onFailure { DebugLog.logger.log("sleep survey: $it") }
            }
        }
    }
}
