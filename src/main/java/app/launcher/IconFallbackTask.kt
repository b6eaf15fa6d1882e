@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The fallback of an [IconLoadRequest]: asked for an icon when the loader finds none. It has no
 * other source, so it answers null and the caller shows a placeholder.
 */
class IconFallbackTask(
    private val request: IconLoadRequest,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST")
        (IconFallbackTask(request, completion as Continuation<Any?>, kind) as Continuation<Unit>)

    override fun invoke(completion: Continuation<Any?>): Any? =
        (create(completion) as IconFallbackTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        return null
    }
}
