package app.launcher

/**
 * Owner of a survey: its controller moves the survey on to the next step.
 */
interface SurveyParent {
    val controller: Controller

    fun interface Controller {
        fun step()
    }
}
