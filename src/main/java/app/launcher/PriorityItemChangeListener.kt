package app.launcher

/** An item change listener that is told before all others. */
abstract class PriorityItemChangeListener : ItemChangeListener
