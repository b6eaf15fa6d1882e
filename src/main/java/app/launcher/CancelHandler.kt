package app.launcher

/** Called when a waiting coroutine is cancelled; kind selects what is undone. */
class CancelHandler(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            5 -> (owner as TaskExecutorImpl).cancel(target as Runnable)
            else -> (target as? java.util.concurrent.Future<*>)?.cancel(true)
        }
    }
}
