package app.launcher

/** The onboarding step of the move to the second wellbeing initiative; it puts itself in [migrations], the queue of onboarding steps (OnboardingQueue). */
class WellbeingMigration(@JvmField val migrations: OnboardingQueue)
