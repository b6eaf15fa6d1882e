package app.launcher

import kotlin.coroutines.Continuation

/** Loads the featured suggestion of a source; run off the main thread by task 5. */
class FeaturedLoadBlock(
    private val source: DefaultFeaturedSource,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? = source.load()
}
