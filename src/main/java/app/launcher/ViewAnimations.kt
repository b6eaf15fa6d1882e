package app.launcher

import android.view.ViewPropertyAnimator

/** Suspends until the view animation ends, as [AnimationAwaiter] does. */
suspend fun ViewPropertyAnimator.awaitEnd() = AnimationAwaiter.await(this)
