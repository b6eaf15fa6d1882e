package app.launcher

/** A step that a screen runs, suspending, before it carries on. */
fun interface SuspendableProlog {
    suspend fun invoke()
}
