package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends the caller until an animation ends (an animator not yet started is started);
 * cancelling the caller cancels the animation.
 */
object AnimationAwaiter {
    suspend fun await(animator: Animator) = suspendCancellableCoroutine<Unit> { cont ->
        cont.invokeOnCancellation { animator.cancel() }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                if (cont.isActive) cont.resume(Unit)
            }
        })
        if (!animator.isStarted) animator.start()
    }

    suspend fun await(animator: ViewPropertyAnimator) = suspendCancellableCoroutine<Unit> { cont ->
        cont.invokeOnCancellation { animator.cancel() }
        animator.withEndAction { if (cont.isActive) cont.resume(Unit) }
    }

    /** Joins parse structures one after another: each one's branch ends go on into the next. */
    @JvmStatic
    fun merge(groups: List<FieldGroup>): FieldGroup {
        fun FieldGroup.append(next: FieldGroup): FieldGroup =
            if (followedBy.isEmpty()) FieldGroup(fields + next.fields, next.followedBy)
            else FieldGroup(fields, followedBy.map { (it as FieldGroup).append(next) })
        return groups.foldRight(FieldGroup(emptyList<Any?>(), emptyList<Any?>())) { group, acc -> group.append(acc) }
    }
}
