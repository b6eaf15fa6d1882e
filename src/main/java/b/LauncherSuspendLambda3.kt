package b

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Work that the search page launches in its own scope with a value; [kind] selects: 2 hands the
 * page's new query to its result source.
 */
class LauncherSuspendLambda3(val target: Any?, val value: Any?, val completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> (target as SearchPage).prefsListener?.dataSource?.setQuery(value as String)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
