package app.launcher

/** The onboarding step of the move to the new terms; it puts itself in [dispatcher], the queue of onboarding steps (EventBus). */
class TermsMigration(@JvmField val dispatcher: EventBus)
