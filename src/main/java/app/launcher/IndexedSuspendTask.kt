@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The loading tasks of ActionDispatcher3's sheets, run with the sheet's scope; [kind] picks the
 * body. Kind 1 runs the owner's work, then closes the sheet.
 */
class IndexedSuspendTask(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0
    private var scope: DialogScope? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        IndexedSuspendTask(target, completion as Continuation<Any?>, kind).also { it.scope = value as DialogScope? }
            as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as IndexedSuspendTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (kind != 1) throw IllegalStateException("Unknown kind $kind")
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val owner = target as LoadingOwner
                val outcome = (suspend { owner.load() }).startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        scope?.dismiss()
        return Unit
    }
}
