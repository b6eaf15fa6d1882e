package app.launcher

/** Work shown under a "Loading…" sheet (ActionDispatcher3 body 3); the sheet closes when it ends. */
fun interface LoadingOwner {
    suspend fun load()
}

/** The task that startLoading runs with this scope. */
fun DialogScope.setLoadingTask(task: Any?) {
    loadingTask = task
}

/** Runs the loading task with this scope. */
fun DialogScope.startLoading() {
    perform(loadingTask)
}
