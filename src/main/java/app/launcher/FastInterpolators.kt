package app.launcher

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/** The interpolators of the quick view animations. */
object FastInterpolators {
    @JvmField
    val ACCELERATE = AccelerateInterpolator()

    @JvmField
    val DECELERATE = DecelerateInterpolator()
}
