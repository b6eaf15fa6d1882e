package app.launcher

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/** The interpolators of the slow view animations: they ease in and out more than the quick ones. */
object SlowInterpolators {
    @JvmField
    val ACCELERATE = AccelerateInterpolator(2f)

    @JvmField
    val DECELERATE = DecelerateInterpolator(2f)
}
