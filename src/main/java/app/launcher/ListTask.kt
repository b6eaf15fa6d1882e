package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * A search of items run on a dispatcher. Kind 1 answers the first item equal to key, or the
 * first item when key is null; null when there is none.
 */
class ListTask(private val items: List<*>, private val key: Any?, private val kind: Int) : suspend CoroutineScope.() -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        1 -> items.firstOrNull { key == null || it == key }
        else -> throw IllegalArgumentException("ListTask kind $kind")
    }
}
