package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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

    /**
     * How long a widget's entry animation runs, in px-time (the caller divides it by the density):
     * the widget slides by its height, [PX_TIME] per px; a dark
     * theme does not change it.
     */
    @JvmStatic
    fun durationFor(darkTheme: Boolean, bounds: MeasuredBounds): Float = bounds.height * PX_TIME

    /** The same for a widget of a preview of height [previewSize] px: it slides by the smaller of the two. */
    @JvmStatic
    fun durationFor(previewSize: Int, bounds: MeasuredBounds): Float = minOf(previewSize, bounds.height) * PX_TIME

    private const val PX_TIME = 0.5f

    /**
     * The nearest fragment around [view] (itself, then its parents) that takes the back key through
     * its own BackDispatcher; null when the view is in no such fragment.
     */
    @JvmStatic
    fun findBackDispatcherOwner(view: View): BackDispatcherOwner? {
        var fragment: Fragment? = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: IllegalStateException) {
            null
        }
        while (fragment != null) {
            val dispatcher = (fragment as? BaseFragment)?.dispatcher
            if (dispatcher != null) return BackDispatcherOwner(fragment, dispatcher)
            fragment = fragment.parentFragment
        }
        return null
    }
}
