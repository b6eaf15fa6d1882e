package app.launcher

import android.animation.Animator
import android.view.ViewPropertyAnimator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Waits for an animation's end, as [AnimationAwaiter] does; the view-animator form is for state
 * machines that pass their own continuation and get COROUTINE_SUSPENDED back while it runs.
 */
object AnimatorAwait {
    suspend fun awaitEnd(animator: Animator) = AnimationAwaiter.await(animator)

    fun awaitEnd(animator: ViewPropertyAnimator, continuation: Continuation<Unit>): Any? =
        suspend { AnimationAwaiter.await(animator) }.startCoroutineUninterceptedOrReturn(continuation)
}
