package app.launcher

import androidx.work.impl.constraints.trackers.ConstraintTracker

/** Follows one work constraint through its tracker; the flow of its states comes from a producer body. */
class TrackerController(@JvmField val tracker: ConstraintTracker<Any?>)
