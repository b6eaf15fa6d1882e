package app.launcher

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/** Adds activities to ActivityTracker's weak list, and takes each off when it is destroyed. */
class ActivityRegistryImpl : ActivityRegistry {
    override fun register(activity: BaseActivity) {
        val activities = ActivityTracker.activities
        synchronized(ActivityTracker.instance) {
            // BaseActivity.onCreate has listed it already: one entry per activity, as there.
            ActivityTracker.instance.removeActivity(activity)
            activities.add(WeakReference(activity))
        }
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                synchronized(ActivityTracker.instance) {
                    activities.removeAll { it.get() == null || it.get() === activity }
                }
            }
        })
    }
}
