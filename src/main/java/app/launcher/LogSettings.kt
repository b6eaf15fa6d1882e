package app.launcher

import android.util.Log

/** The least severe level that WorkManager's logger writes. */
object LogSettings {
    @JvmField
    var level: Int = Log.INFO
}
