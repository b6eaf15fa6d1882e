package app.launcher

/**
 * The onboarding prompts: a step's prompt stands among home's tips (the OnboardingQueue) while its
 * provider still misses the permission, shown as the provider's permission card.
 */
class StepPromptRegistry : PromptRegistry {
    override fun dispatch(step: OnboardingStep, provider: OnboardingContentProvider): Any? {
        org.koin.core.context.GlobalContext.get().get<OnboardingQueue>().post(step, object : OnboardingContentProvider {
            override fun isVisible(step: OnboardingStep) = provider.isPermissionRequired(step)
            override fun createTutorialCard(step: OnboardingStep, context: OnboardingScreenContext) = provider.buildPermissionDialog(step, context) as Event
        })
        return provider.isPermissionRequired(step)
    }
}
