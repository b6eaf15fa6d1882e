package app.launcher

/** Tracks the tasks that change items and reports their changes to the model. */
class TaskTracker(@JvmField val model: LauncherModel)
