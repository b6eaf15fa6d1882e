package app.launcher

/** Loads where a survey stands (DialogButton.ACTIVE while it runs). */
interface SurveyStateLoader {
    suspend fun loadSurveyState(): DialogButton
}
