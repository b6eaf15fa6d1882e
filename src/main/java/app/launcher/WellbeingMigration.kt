package app.launcher

/** The onboarding step of the move to the second wellbeing initiative; it puts itself in [migrations], the onboarding steps by key. */
class WellbeingMigration(@JvmField val migrations: MutableMap<OnboardingStep, Any>)
