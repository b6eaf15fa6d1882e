package app.launcher

import kotlin.coroutines.Continuation

/**
 * Runs a task from its spec in an environment and reports to a callback: Unit, or
 * COROUTINE_SUSPENDED while it runs.
 */
interface SpecTaskRunner {
    fun runTask(spec: TaskSpec, environment: TaskEnvironment, first: String?, second: String?, callback: TaskCallback, continuation: Continuation<Any?>): Any?

    companion object {
        @JvmStatic
        fun runTask(runner: SpecTaskRunner, spec: TaskSpec, environment: TaskEnvironment, first: String?, second: String?, callback: TaskCallback, continuation: Continuation<Any?>): Any? =
            runner.runTask(spec, environment, first, second, callback, continuation)
    }
}

/** What a [SpecTaskRunner] task is: opaque to the code that passes it on. */
interface TaskSpec

/** Where a [SpecTaskRunner] task runs: opaque to the code that passes it on. */
interface TaskEnvironment
