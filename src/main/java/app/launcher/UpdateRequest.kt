package app.launcher

import kotlin.coroutines.Continuation

/** An update to run: the processor runs it on the input with the options. */
interface UpdateRequest {
    val processor: Processor
    val input: Any?
    val options: Any?

    /** Runs an update; the continuation comes first. Unit, or COROUTINE_SUSPENDED while it runs. */
    interface Processor {
        fun process(continuation: Continuation<Any?>, input: Any?, options: Any?): Any?
    }
}
