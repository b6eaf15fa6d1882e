package app.launcher

/** The app's log as the Kotlin files write to it: `log.prepare()`, then `log.logDebug(...)`. */
val log: CompositeLogger
    get() = Log2.logger

/** Logs throwable and hands it to the crash reporter. */
fun reportError(throwable: Throwable) = DimenCompat.reportException(throwable)
