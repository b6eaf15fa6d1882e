package app.launcher

import kotlin.coroutines.Continuation

/** Resumes a waiting coroutine with the outcome of a request's work. */
class ResumeCallback(
    @JvmField val request: Any?,
    @JvmField val continuation: Continuation<Any?>,
    @JvmField val kind: Int,
) {
    constructor(continuation: Continuation<Any?>, kind: Int) : this(null, continuation, kind)

    fun onResult(result: Result<Any?>) = continuation.resumeWith(result)

    fun onSuccess(value: Any?) = continuation.resumeWith(Result.success(value))
}
