package app.launcher

/** The onboarding step of the notice that icon voting is open; it puts itself in [notices], the queue of onboarding steps (EventBus). */
class VotingNotice(@JvmField val notices: EventBus)
