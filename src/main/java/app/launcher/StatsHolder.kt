package app.launcher

/** The onboarding step of the new year statistics; it puts [value] in [stats], the onboarding steps by key. */
class StatsHolder(@JvmField val stats: MutableMap<OnboardingStep, Any>, @JvmField val value: Any)
