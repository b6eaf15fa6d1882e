/*
 * Offers a usage breaker survey as an onboarding tip card and runs its flow until completion is
 * recorded. Both init and the settings callback wait for the collector host to initialize,
 * register for usage breaker minute updates, and start the flow once requested minutes exist. The
 * flow runs a gating flow, then the survey step, then stores completion, clears surveyAvailable
 * and posts the step to the onboarding queue.
 */
package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UsageBreakerSurvey(
    @JvmField val scope: CoroutineScope,
    preferences: SharedPreferences,
    private val usageRepository: SettingsStore,
    private val tracker: Tracker,
    private val state: CollectorHost,
    private val flowStore: FlowStore,
    private val config: SurveyConfig,
    private val launcherState: PreferenceStore,
    @JvmField val surveyEvents: OnboardingQueue,
    private val surveyUi: TipPromptFactory
) : OnboardingVisibility(), SettingsListener, OnboardingContentProvider {

    /**
     * Backed by a stored preference, so completion survives restarts and runSurveyFlow returns at
     * once after it is set.
     */
    private var hasCompletedSurvey by ColorCompat.booleanPreference(
        preferences, "dralalio.launcher.key.USAGE_BREAKER_SURVEY_COMPLETED", false
    )

    /** The same stored flag as hasCompletedSurvey, for the survey's completion action (SwitchAction 18). */
    @JvmField
    val surveyCompleted = PrefHolder(preferences, "dralalio.launcher.key.USAGE_BREAKER_SURVEY_COMPLETED", false)

    @JvmField var surveyAvailable = false

    init {
        scope.launch {
            state.whenInitialized {
                usageRepository.registerUsageBreakerMinutesListener(this@UsageBreakerSurvey)
                if (usageRepository.queryRequestedUsageBreakerMinutes() != null) {
                    runSurveyFlow()
                }
            }
        }
    }

    override fun isVisible(step: OnboardingStep): Boolean {
        // Throws IllegalArgumentException for any step other than USAGE_BREAKER_SURVEY.
        require(step == OnboardingStep.USAGE_BREAKER_SURVEY)
        return surveyAvailable
    }

    override fun createTutorialCard(step: OnboardingStep, context: OnboardingScreenContext): Event {
        require(step == OnboardingStep.USAGE_BREAKER_SURVEY)
        return surveyUi.create(
            context = context,
            message = R.string.wi_survey_usage_breaker_feedback_tip_message,
            actionDrawableRes = R.drawable.ic_ip_act_survey,
            onPerformAction = { scope.launch { runSurveyFlow() } },
            onReportBug = { tracker.openUsageBreakerFeedback() }
        )
    }

    /**
     * Repeats the init sequence, so a change in requested minutes can start the flow.
     */
    override fun onUsageBreakerMinutesUpdated() {
        scope.launch {
            state.whenInitialized {
                usageRepository.registerUsageBreakerMinutesListener(this@UsageBreakerSurvey)
                if (usageRepository.queryRequestedUsageBreakerMinutes() != null) {
                    runSurveyFlow()
                }
            }
        }
    }

    suspend fun runSurveyFlow() {
        if (hasCompletedSurvey) return
        // True only when config is enabled and the settings container holds at least one item;
        // enabled with an empty list gives false.
        val screenTimeGranted = config.isEnabled() && launcherState.settingsContainer.items.isNotEmpty()
        // A false gating result leaves completion unrecorded, so the flow can run again later.
        if (!flowStore.runFlow(isUiResumed = true, initialData = FlowBlock(screenTimeGranted))) return
        // The outcome of the survey step itself does not matter; completion is recorded either way.
        flowStore.runFlow(
            isUiResumed = true,
            initialData = SurveyEventAction(SurveyStepAction(20))
        )

        // Set only after both flows return, so an exception or cancellation before this leaves the
        // survey incomplete.
        hasCompletedSurvey = true
        surveyAvailable = false
        surveyEvents.post(OnboardingStep.USAGE_BREAKER_SURVEY, this)
    }
}
