package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * The work that [KeyChangeCollector] (mode 0) starts for each value: [transform] gets the
 * downstream collector and the value; a newer value cancels the run for the older one.
 */
class ExpectedValues(@JvmField val transform: suspend (ValueCollector, Any?) -> Unit)

/** The block launched for one value: runs [source]'s transform on [value] into [collector]. */
class KeyChangeFlow(
    private val source: ExpectedValues,
    private val collector: ValueCollector,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.transform(collector, value)
    }
}
