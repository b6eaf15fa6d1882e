package app.launcher

import kotlin.coroutines.Continuation

/** Loads the font list from its source; completion and kind are unused. */
class FontLoadTask(
    private val source: () -> List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = source()
}
