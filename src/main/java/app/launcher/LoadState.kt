package app.launcher

/** A load's state: idle, in progress at [progress] percent, completed or failed. */
sealed class LoadState(val progress: Int)

object LoadIdle : LoadState(0)

class LoadInProgress(progress: Int) : LoadState(progress)

class LoadCompleted : LoadState(100)

class LoadFailed : LoadState(0)
