package app.launcher

/** Opens the places where a user gives feedback. */
interface Tracker {
    fun openUsageBreakerFeedback()
}
