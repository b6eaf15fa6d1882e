package app.launcher

import android.util.Log

/**
 * The debug log of the launcher's events; each line goes to logcat.
 */
object DebugLog {
    val logger: DebugLog
        get() = this

    @JvmStatic
    fun log(message: String) {
        Log.d("DebugLog", message)
    }
}
