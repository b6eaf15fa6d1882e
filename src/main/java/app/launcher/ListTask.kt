package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * A search of items run on a dispatcher: the first item equal to key, or the first item when key
 * is null; null when there is none. kind tells the place it is used from (1: the notification holder).
 */
class ListTask(private val items: List<*>, private val key: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = items.firstOrNull { key == null || it == key }
}
