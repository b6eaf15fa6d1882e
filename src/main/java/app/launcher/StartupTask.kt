package app.launcher

import kotlin.coroutines.Continuation

/** Work the app does at start, run by a launcher coroutine; it does not suspend. */
class StartupTask(private val work: Runnable) {
    fun run(continuation: Continuation<*>): Any? {
        work.run()
        return Unit
    }

    fun execute(continuation: Continuation<*>): Any? = run(continuation)
}
