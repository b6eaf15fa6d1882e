package app.launcher

import kotlin.coroutines.Continuation

/** Something set up once by a coroutine: initialize answers its result, or COROUTINE_SUSPENDED and later it. */
interface SuspendInitializer {
    fun initialize(continuation: Continuation<Any?>): Any?
}
