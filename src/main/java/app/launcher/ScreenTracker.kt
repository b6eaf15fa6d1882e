package app.launcher

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Logs a screen view each time an attached activity comes to the front. */
class ScreenTracker {
    fun <T> attach(activity: T) where T : Activity, T : LifecycleOwner {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val bundle = Bundle()
                bundle.putString("screen_class", activity.javaClass.simpleName)
                Analytics.logEvent("screen_view", bundle)
            }
        })
    }
}
