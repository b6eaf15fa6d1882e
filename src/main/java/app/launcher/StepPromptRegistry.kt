package app.launcher

/** The onboarding prompts: a step's prompt is due while its provider still misses the permission. */
class StepPromptRegistry : PromptRegistry {
    override fun dispatch(step: OnboardingStep, provider: OnboardingContentProvider): Any? =
        provider.isPermissionRequired(step)
}
