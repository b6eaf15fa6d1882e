package app.launcher

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View

/** Small calls on framework objects. */
object Extensions {
    /** Runs action on the view's thread once it is attached. */
    @JvmStatic
    fun post(view: View, action: Runnable): Boolean = view.post(action)

    /** Runs action on the handler's thread. */
    @JvmStatic
    fun post(handler: Handler, action: Runnable): Boolean = handler.post(action)

    /** Stores one boolean, written in the background. */
    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /** Runs action on the main thread, after the popups' current work. */
    @JvmStatic
    fun post(popups: PopupStackImpl, action: Runnable): Boolean = Handler(Looper.getMainLooper()).post(action)
}
