package app.launcher

/** The onboarding prompts; dispatch re-checks whether a step's prompt is to be shown. */
interface PromptRegistry {
    fun dispatch(step: OnboardingStep, provider: OnboardingContentProvider): Any?
}
