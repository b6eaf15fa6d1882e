package app.launcher

/** The onboarding step of the results of the icon voting; it puts itself in [results], the onboarding steps by key. */
class VotingResults(@JvmField val results: MutableMap<OnboardingStep, Any>)
