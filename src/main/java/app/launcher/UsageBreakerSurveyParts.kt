package app.launcher

import android.content.Context
import android.text.InputType
import android.view.View
import androidx.room.RoomDatabase
import dralalio.launcher.R

/** The usage breaker survey is offered while the remote setting `usage_breaker_survey_enabled` is on. */
class RemoteSurveyConfig(private val settings: SettingsStore) : SurveyConfig {
    override fun isEnabled(): Boolean = settings.getBoolean("usage_breaker_survey_enabled") == true
}

/**
 * Runs the usage breaker survey's flows as sheets on the activity in the foreground (askOnSheet):
 * - FlowBlock, the opening: the invitation (SurveyStepAction 19); Count me in goes
 *   on, No thanks leaves (its flag, whether the screen-time data is there, changes nothing in the
 *   opening);
 * - SurveyEventAction, a question: its step builds the question from the context; the sheet asks it
 *   with a field to type the answer in; a submitted answer (one left blank tells nothing, as No
 *   thanks) is kept with the question in the SurveyResponse table until it is uploaded (SurveyStore),
 *   and the thanks (DatabaseQueryDispatcher 17) follow it.
 * A flow gives false when the user left it.
 */
class SurveyFlowRunner(private val context: Context, database: RoomDatabase) : FlowStore {
    private val store = SurveyStore(database)

    override suspend fun runFlow(isUiResumed: Boolean, initialData: Any): Boolean = when (initialData) {
        is FlowBlock -> askOnSheet(SurveyStepAction(19)) == ThemeResult.POSITIVE
        is SurveyEventAction -> {
            @Suppress("UNCHECKED_CAST")
            val question = (initialData.step as (Any?) -> Any?).invoke(context) as SurveyQuestion
            val typed = Callback { _, text -> question.answer = text as CharSequence? }
            val answered = askOnSheet { scope ->
                scope.setTitle(question.description)
                scope.addTextInput(null, null, null, 0, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE, null, null, typed, null, 0)
                scope.addPositiveButton(context.getText(R.string.button_submit), null, InputSubmitAction(typed, null, 15))
                scope.addDialogButton(context.getText(R.string.button_no_thanks), true, null)
            } == ThemeResult.POSITIVE && !question.answer.isNullOrBlank()
            if (answered) {
                store.forEachSuspending(arrayListOf(question))
                askOnSheet(DatabaseQueryDispatcher(17))
            }
            answered
        }
        else -> false
    }
}

/** Feedback on the usage breaker goes to the support mail, from the activity in the foreground. */
class SupportFeedbackTracker(private val mail: SupportMailComposer) : Tracker {
    override fun openUsageBreakerFeedback() {
        val activity = ActivityTracker.instance.findForegroundActivity() ?: return
        mail.sendEmail(activity, activity.getString(R.string.wi_survey_usage_breaker_feedback_tip_message), null, activity.window.decorView)
    }
}

/** The survey's home tip: its message and icon, and a button that runs its action. */
class SurveyTipFactory : TipPromptFactory {
    override fun create(
        context: OnboardingScreenContext,
        message: Int,
        actionDrawableRes: Int,
        onPerformAction: () -> Unit,
        onReportBug: () -> Unit,
    ): Event = (context.cardFactory as OnboardingCardFactory).create(
        context, message = message, actionLabel = R.string.button_continue, actionIcon = actionDrawableRes,
        onClickListener = { _: View -> onPerformAction() },
    )
}
