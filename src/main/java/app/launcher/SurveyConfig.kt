package app.launcher

/** Whether the survey is offered at all. */
interface SurveyConfig {
    fun isEnabled(): Boolean
}
