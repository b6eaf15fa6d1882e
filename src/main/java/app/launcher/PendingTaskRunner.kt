package app.launcher

import kotlin.coroutines.Continuation

/** Holds tasks that wait for a later moment; [runPending] runs them once, in order. */
class PendingTaskRunner {
    val pending = ArrayList<Runnable>()

    companion object {
        @JvmStatic
        fun runPending(runner: PendingTaskRunner, completion: Continuation<*>): Any? {
            val tasks = ArrayList(runner.pending)
            runner.pending.clear()
            for (task in tasks) {
                task.run()
            }
            return Unit
        }
    }
}
