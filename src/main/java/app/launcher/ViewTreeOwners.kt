package app.launcher

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/** The owners that a view tree's root publishes to its views. */
object ViewTreeOwners {
    /** The lifecycle owner of the view's tree; throws when the tree has none. */
    @JvmStatic
    fun requireLifecycleOwner(view: View): LifecycleOwner =
        requireNotNull(view.findViewTreeLifecycleOwner()) { "No LifecycleOwner in the view tree of $view" }

    /** Checks a parallelism level asked of a dispatcher: it must be at least 1. */
    @JvmStatic
    fun checkValue(value: Int) {
        require(value >= 1) { "Expected positive parallelism level, but got $value" }
    }
}
