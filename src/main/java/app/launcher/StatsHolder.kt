package app.launcher

/** The onboarding step of the new year statistics; it puts [value] in [stats], the queue of onboarding steps (OnboardingQueue). */
class StatsHolder(@JvmField val stats: OnboardingQueue, @JvmField val value: Any)
