@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine steps of the introduction video (ActionDispatcher3 body 25); [kind] 1 fades the terms
 * in under the video.
 */
class IndexedCoroutineStep(
    @JvmField val kind: Int,
    completion: Continuation<Any?>?,
    @JvmField val target: Any?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        IndexedCoroutineStep(kind, completion as Continuation<Any?>, target) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as IndexedCoroutineStep).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        when (kind) {
            1 -> (target as IntroVideoFragment).terms?.apply {
                alpha = 0f
                visibility = android.view.View.VISIBLE
                animate().alpha(1f).setDuration(1000L).setInterpolator(Interpolators.FADE_IN)
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
        return Unit
    }
}
