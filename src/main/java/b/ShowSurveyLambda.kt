package b

import app.launcher.DimenCompat
import app.launcher.ShowingSurvey
import dralalio.launcher.usage.survey.SurveyState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the survey of [state], the ShowingSurvey state the card was in when tapped
 * (b.LambdaDispatcher tag 14, kind 3). A failure to show it goes to the card's error handler.
 */
class ShowSurveyLambda(
    @JvmField val surveyState: SurveyState,
    @JvmField val state: DimenCompat,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (state as ShowingSurvey).show()
        } catch (e: RuntimeException) {
            surveyState.errorHandler.reportError(null, e)
        }
    }
}
