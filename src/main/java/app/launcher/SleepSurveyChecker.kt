/*
 * Loads the sleep survey state and, when it is ACTIVE, turns off the stored survey-enabled
 * preference. The state is returned as loaded.
 */
package app.launcher

import android.content.SharedPreferences

class SleepSurveyChecker(
    private val preferences: SharedPreferences,
    private val repository: CollectorHost
) : SurveyStateLoader {

    override suspend fun loadSurveyState(): DialogButton {
        val state = ActionDispatcher.loadState(repository, SurveyRequest(7)) as DialogButton
        when (state) {
            DialogButton.ACTIVE ->
                ActionDispatcher.putBooleanPref(preferences, "dralalio.launcher.key.SLEEP_SURVEY_ENABLED", false)
            else -> {}
        }
        return state
    }
}
