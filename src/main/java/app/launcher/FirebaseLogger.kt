package app.launcher

import android.util.Log

/** Logs problems worth noting that are not errors. */
object FirebaseLogger {
    @JvmStatic
    fun warn(message: String) {
        Log.w("Launcher", message)
    }

    /** Notes a step worth knowing about in the log. */
    fun log(message: String) {
        Log.i("Launcher", message)
    }
}
