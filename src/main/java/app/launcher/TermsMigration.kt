package app.launcher

/** The onboarding step of the move to the new terms; it puts itself in [dispatcher], the onboarding steps by key. */
class TermsMigration(@JvmField val dispatcher: MutableMap<OnboardingStep, Any>)
