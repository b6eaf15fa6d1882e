package app.launcher

/** The onboarding step of the results of the icon voting; it puts itself in [results], the queue of onboarding steps (OnboardingQueue). */
class VotingResults(@JvmField val results: OnboardingQueue)
