package app.launcher

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Lends [fragmentManager] to [coordinator] for as long as [owner] lives. */
class FragmentCoordinatorBinding(
    owner: LifecycleOwner,
    val fragmentManager: FragmentManager,
    val coordinator: CoordinatorProvider.Coordinator,
) : DefaultLifecycleObserver {
    init {
        coordinator.fragmentManager = fragmentManager
        owner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (coordinator.fragmentManager === fragmentManager) {
            coordinator.fragmentManager = null
        }
    }
}
