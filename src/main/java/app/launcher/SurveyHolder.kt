package app.launcher

/** The onboarding step of the survey of how users found the launcher; it puts itself in [store], the onboarding steps by key. */
class SurveyHolder(@JvmField val store: MutableMap<OnboardingStep, Any>)
