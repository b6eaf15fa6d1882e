package app.launcher

import androidx.fragment.app.FragmentManager

/** Holds the [coordinator] that shows screens in the home activity's fragment container. */
class CoordinatorProvider {
    /** The fragment manager of the home activity that is alive, if any. */
    class Coordinator {
        var fragmentManager: FragmentManager? = null
    }

    val coordinator = Coordinator()
}
