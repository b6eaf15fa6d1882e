package app.launcher

/** The onboarding step of the new year statistics; it puts [value] in [stats], the queue of onboarding steps (EventBus). */
class StatsHolder(@JvmField val stats: EventBus, @JvmField val value: Any)
