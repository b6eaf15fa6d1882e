package app.launcher

/** Asks the survey repository about the survey with this id. */
data class SurveyRequest(@JvmField val surveyId: Int)
