/*
 * Runs a CoroutineWorker's work as a suspend block with two states. invoke casts its arguments to
 * a scope and a completion, builds a fresh block of the same kind through create, and starts it by
 * calling invokeSuspend with a success result. label holds the state: 0 before the first step and
 * 1 after it, and any other value throws. Kind 0 throws "Not implemented" on its first step; other
 * kinds call doWork with the block as its continuation and return its result or
 * COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Block run for a [CoroutineWorker]: kind 0 fails with "Not implemented", any other kind runs the worker's work.
 */
class DoWorkContinuation(
    val coroutine: CoroutineWorker,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set to 1 before doWork is called, so a resume after suspension takes the state 1 branch and
     * returns the resumed value instead of calling doWork again.
     */
    var label = 0
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        when (kind) {
            // The value argument is ignored, and only kind 0 is kept: any other kind, such as 5,
            // gives a kind 1 copy, which takes the same else branches.
            0 -> DoWorkContinuation(coroutine, completion, 0)
            else -> DoWorkContinuation(coroutine, completion, 1)
        }
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        val completion = p2 as Continuation<Any?>?
        return when (kind) {
            0 -> {
                (create(completion, scope) as DoWorkContinuation).invokeSuspend(Result.success(Unit))
                // Kind 0 hands back Unit instead of the step's result, but its first step throws
                // before this line is reached.
                Unit
            }
            else -> (create(completion, scope) as DoWorkContinuation).invokeSuspend(Result.success(Unit))
        }
    }
    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.value
        when (kind) {
            0 -> {
                val state = label
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    throw IllegalStateException("Not implemented")
                }
                if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(result)
                return result
            }
            else -> {
                var outcome = result
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume in state 1, a failed result is rethrown; otherwise the resumed
                    // value is returned as the result of doWork.
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    label = 1
                    // Calls the suspending doWork with this block as its continuation.
                    @Suppress("UNCHECKED_CAST")
                    outcome = (coroutine::doWork as (Continuation<Any?>) -> Any?).invoke(this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
