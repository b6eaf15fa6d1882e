package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A scope in the context of a running coroutine, whose continuation resumes when the scope's work ends. */
class ChildScope(context: CoroutineContext, @JvmField val continuation: Continuation<Any?>, flags: Int) : CoroutineScope {
    override val coroutineContext: CoroutineContext = context
}
