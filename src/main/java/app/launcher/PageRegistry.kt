@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import android.util.SparseArray
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The pager's pages by position (SuspendLambdaBody label 16): once [isAvailable] answers true,
 * attached widget pages apply the state their content was given while it could not be shown.
 */
class PageRegistry(private val isAvailable: () -> Boolean) {
    val pages: SparseArray<Any> = SparseArray()

    fun checkAvailable(): Boolean = isAvailable()
}

/** A pager page that shows a widget; content is set while the page is attached. */
class WidgetPage {
    var isAttached: Boolean = false
    var content: Any? = null
}

/** A widget page's content: a state that arrived while it could not be applied waits in pendingState. */
class WidgetContent(private val apply: (Any) -> Unit) {
    var pendingState: Any? = null

    fun applyState(state: Any) {
        pendingState = null
        apply(state)
    }
}

/** Asks the registry, on the background dispatcher, whether the pages can be updated now. */
class AvailabilityCheckBlock(
    private val registry: PageRegistry,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AvailabilityCheckBlock(registry, completion as Continuation<Any?>, kind) as Continuation<Unit>

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as AvailabilityCheckBlock).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return registry.checkAvailable()
    }
}
