package app.launcher

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Events of app launches and of launch errors, which the home screen shows. As the home's
 * [AppLauncher] (the launcher state's app events are passed to it, LauncherCoroutine 21), a launch
 * becomes a launch event: the intent that starts the app's activity, which the home activity starts.
 */
class AppEvents : AppLauncher {
    /** A launch reaches the homes observing when it comes, not a home made later (turned, dark mode): that would start the app again. */
    val launchEvents = object : MutableLiveData<Any?>() {
        override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
            var last = value
            super.observe(owner, Observer { if (it !== last) observer.onChanged(it); last = null })
        }
    }
    val errorEvents = MutableLiveData<Any?>()

    override fun launch(app: App, source: Any?) {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(app.componentKey)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        // An app of another profile (work) is started in its profile.
        app.user?.let { intent.putExtra(Intent.EXTRA_USER, it) }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            launchEvents.value = intent
        } else {
            launchEvents.postValue(intent)
        }
    }
}
