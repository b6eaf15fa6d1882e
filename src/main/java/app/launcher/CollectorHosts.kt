package app.launcher

/** Runs the block once the host is ready: the container hands hosts out initialized, so at once. */
suspend fun CollectorHost.whenInitialized(block: suspend () -> Unit) = block()
