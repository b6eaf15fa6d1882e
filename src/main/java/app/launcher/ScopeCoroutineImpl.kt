package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A child scope run inside a coroutine: the parent's context and the continuation that gets its result. */
class ScopeCoroutineImpl(@JvmField val context: CoroutineContext, @JvmField val uCont: Continuation<Any?>, @JvmField val mode: Int)
