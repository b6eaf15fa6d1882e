package app.launcher

/** Tells the onboarding screen to move on to its next step. */
class OnboardingStepEvent
