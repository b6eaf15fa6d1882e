package app.launcher

/** A flow's first data: the step that builds the survey's question. */
data class SurveyEventAction(@JvmField val step: Function1<*, *>)
