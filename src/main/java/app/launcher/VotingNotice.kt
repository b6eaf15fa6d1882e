package app.launcher

/** The onboarding step of the notice that icon voting is open; it puts itself in [notices], the onboarding steps by key. */
class VotingNotice(@JvmField val notices: MutableMap<OnboardingStep, Any>)
