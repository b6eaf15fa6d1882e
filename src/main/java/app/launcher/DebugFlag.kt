package app.launcher

import dralalio.launcher.core.LauncherApplication

/** The debug mode (the debug_flag command switches it): the debug dumps show only while it is on; listeners hear each change. */
class DebugFlag {
    var enabled: Boolean
        get() = LauncherApplication.debugEnabled
        set(value) {
            LauncherApplication.debugEnabled = value
        }
    val listeners = ListenerList<Listener>()

    fun interface Listener {
        fun onChanged()
    }
}
