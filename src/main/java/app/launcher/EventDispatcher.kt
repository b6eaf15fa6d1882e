package app.launcher

/** Queues an onboarding step that the given provider shows when it is due. */
fun interface EventDispatcher {
    fun post(step: OnboardingStep, provider: SettingsListener)
}
