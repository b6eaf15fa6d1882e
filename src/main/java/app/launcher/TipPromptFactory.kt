package app.launcher

/** Makes the tip that offers an action in the onboarding list. */
interface TipPromptFactory {
    fun create(
        context: OnboardingScreenContext,
        message: Int,
        actionDrawableRes: Int,
        onPerformAction: () -> Unit,
        onReportBug: () -> Unit,
    ): Event
}
