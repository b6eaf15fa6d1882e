package app.launcher

/** The app's log as the Kotlin files write to it: `log.prepare()`, then `log.logDebug(...)`. */
val log: CompositeLogger
    get() = Log2.logger

/** Logs an error that the app recovers from. */
fun reportError(exception: Exception) = Log2.logger.logError(exception, null)
