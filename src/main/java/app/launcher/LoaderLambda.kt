@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The background load of a state collector, run with withContext on Dispatchers.Default. Kind 15
 * (ThemeStateCollector): reads the item's session (its model) off the main thread and hands it on
 * as a LoadResult. The collector's own members name nothing else to load.
 */
class LoaderLambda(
    @JvmField val owner: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val collector = owner as ThemeStateCollector
        return LoadResult(collector.collector.getSession())
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoaderLambda(owner, completion as Continuation<Any?>, kind) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as LoaderLambda).invokeSuspend(Result.success(Unit))
    }
}
