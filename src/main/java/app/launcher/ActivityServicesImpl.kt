package app.launcher

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** What an activity shares with the app; [lifecycleObserver] keeps [resumed] in step with it. */
class ActivityServicesImpl {
    var resumed = false

    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            resumed = true
        }

        override fun onPause(owner: LifecycleOwner) {
            resumed = false
        }
    }
}
